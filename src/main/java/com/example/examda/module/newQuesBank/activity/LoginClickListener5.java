/*
 * Dialog button handler that opens the user login screen from the question activity held by the
 * chapter load callback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginClickListener5 implements View.OnClickListener{
    final ChapterLoadCallback callback;

    LoginClickListener5(ChapterLoadCallback callback){
        this.callback = callback;
    }
    public void onClick(View v) {
        callback.activity.startActivity(new Intent(callback.activity, NO01_UserLoginActivity.class));
    }
}
