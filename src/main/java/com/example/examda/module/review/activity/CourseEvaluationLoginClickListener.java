/*
 * Handles a tap that needs a signed-in user. It resets the activity's mode to 0, then opens the
 * login screen if appSession reports no login, or DialogActivity otherwise.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class CourseEvaluationLoginClickListener implements View.OnClickListener {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationLoginClickListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mode is reset before the branch, so it reads 0 whichever screen opens next.
        this.activity.mode = 0;
        if (this.activity.appSession.isNotLoggedIn(this.activity.hostActivity)) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            // Only this branch asks for a result, under request code 0; the login screen is
            // started without one, so it sends no reply back.
            this.activity.startActivityForResult(new Intent(this.activity.hostActivity, DialogActivity.class), 0);
        }
    }
}
