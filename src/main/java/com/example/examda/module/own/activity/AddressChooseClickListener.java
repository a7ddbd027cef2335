/*
 * Opens the address picker screen from the add-address form and waits for its result. Request code
 * 2 keeps this reply apart from the contact pickers, which use 0 and 1.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class AddressChooseClickListener implements View.OnClickListener {
    final O25_AddAddress activity;

    AddressChooseClickListener(O25_AddAddress activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, O26_AddressChoose.class);
        activity.startActivityForResult(intent, 2);
    }
}
