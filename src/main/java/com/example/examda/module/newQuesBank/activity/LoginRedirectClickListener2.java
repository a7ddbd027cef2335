/*
 * Handles the second button of DailyItemClickListener's login-prompt dialog by opening the user
 * login screen, reaching the shake activity through the listener's task.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectClickListener2 implements View.OnClickListener {
    final DailyItemClickListener click;

    LoginRedirectClickListener2(DailyItemClickListener click) {
        this.click = click;
    }

    @Override
    public void onClick(View view) {
        click.task.activity.startActivity(new Intent(click.task.activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
