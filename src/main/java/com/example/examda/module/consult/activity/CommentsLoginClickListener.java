/*
 * Routes a tap on the comment entry to the text input dialog, or to the login screen when the
 * session still needs a login.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * 需要登录时跳转登录页面，否则打开评论输入框
 *
 */
class CommentsLoginClickListener implements View.OnClickListener {
    final C05_NewNewsComments activity;

    CommentsLoginClickListener(final C05_NewNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.appSession.needLogin(activity.hostActivity)) { // 查询当前是否已经登录
            // subject is reset to "0" before the dialog opens; the dialog is started for result
            // with request code 0, so its text comes back through this screen's result callback.
            activity.subject = "0";
            Intent intent = new Intent(activity.hostActivity, DialogActivity.class);
            activity.startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
            // The login screen is started without asking for a result.
            activity.startActivity(intent);
        }
    }
}
