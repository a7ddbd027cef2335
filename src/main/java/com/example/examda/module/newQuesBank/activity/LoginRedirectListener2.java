/*
 * Opens the login screen from the comments screen. MoreCommentsRequestCallback.onFailure attaches
 * it to the dialog it shows when a failed request's arg2 is 10001.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectListener2 implements View.OnClickListener {

    final MoreCommentsRequestCallback callback;

    LoginRedirectListener2(MoreCommentsRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.comments.startActivity(new Intent(callback.comments.hostActivity, NO01_UserLoginActivity.class));
    }

}
