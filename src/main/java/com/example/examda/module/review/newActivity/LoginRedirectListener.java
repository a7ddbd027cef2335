/*
 * Opens the login screen from the activity of the given ScreenLoadHandler; it backs the confirm
 * button of that handler's error dialog.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    final ScreenLoadHandler handler;
    LoginRedirectListener(ScreenLoadHandler handler){
        this.handler=handler;
    }
    @Override
    public void onClick(View v) {
        handler.activity.startActivity(new Intent(handler.activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
