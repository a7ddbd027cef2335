/*
 * Click listener that opens the login screen, with the host activity as the intent's context and
 * the exam activity starting it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * 跳转登录页的点击监听器。
 */
class LoginClickListener2 implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    LoginClickListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
