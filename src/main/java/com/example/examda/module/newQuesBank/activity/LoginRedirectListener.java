/*
 * Opens the login screen when the dialog's login button is tapped; the answer sheet is not
 * finished, unlike the cancel path.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    final AnswerSheetButtonListener outer;

    LoginRedirectListener(AnswerSheetButtonListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.activity.startActivity(new Intent(outer.activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
