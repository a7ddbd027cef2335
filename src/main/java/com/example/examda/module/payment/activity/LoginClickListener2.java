/*
 * Opens the login screen from the shopping list for result under request code 6544, with the
 * isHideVoucher extra set to true.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginClickListener2 implements View.OnClickListener {
    final P01_ShoppingListActivity activity;

    LoginClickListener2(P01_ShoppingListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.hostActivity, NO01_UserLoginActivity.class).putExtra("isHideVoucher",true), 6544);
    }
}
