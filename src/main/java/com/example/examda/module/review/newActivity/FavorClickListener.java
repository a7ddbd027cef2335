/*
 * Handles the favourite button. A user who still has to log in is sent to the login screen, a user
 * whose course already has isFavor 1 gets a toast, and anyone else starts the add request.
 */
package com.example.examda.module.review.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.review.entitys.CourseNewContent;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.HttpRequest;

class FavorClickListener implements View.OnClickListener {
    final NR12_CourseIntroductionActivity activity;
    private final CourseNewContent content;
    FavorClickListener(NR12_CourseIntroductionActivity activity,CourseNewContent content){
        this.activity=activity;
        this.content=content;
    }
    @Override
    public void onClick(View v) {
        if (activity.appSession.needLogin(activity.hostActivity)) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            if (content.getIsFavor() == 1) {
                ToastUtil.showToastById(activity.hostActivity, R.string.word_already_favor);
            } else {
                // The request runs on a new HttpRequest with type 1, not on the activity's network
                // manager.
                new HttpRequest().execute(1, new FavorAddHandler(this,content));
            }
        }
    }
}
