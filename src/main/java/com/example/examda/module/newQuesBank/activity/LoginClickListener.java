/*
 * Click handler that opens NO01_UserLoginActivity, using the host activity as the Intent's
 * context, with no extras and without waiting for a result.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    LoginClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
