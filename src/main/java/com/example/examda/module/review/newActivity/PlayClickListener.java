/*
 * Sends guests to the login screen. For logged-in users, the activity requests an address using
 * entry 4 of the current play info.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

/**
 * 播放按钮点击监听
 */
class PlayClickListener implements View.OnClickListener {
    final NR10_CourseDetailsActivity activity;

    PlayClickListener(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The entry is read before the login check, so getPlayInfo runs even when the user is sent
        // to log in.
        String freeContent = this.activity.getPlayInfo(this.activity.url)[4];
        if (this.activity.appSession.isNotLoggedIn(this.activity.hostActivity)) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            this.activity.requestUrl(freeContent);
        }
    }
}
