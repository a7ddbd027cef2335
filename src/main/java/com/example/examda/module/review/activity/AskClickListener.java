/*
 * Handles the ask button on the curriculum answering screen. It sets answerType to 1, then either
 * opens DialogActivity for a result with request code 1 or, when needLogin reports that a login is
 * needed, opens the login screen.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class AskClickListener implements View.OnClickListener {
    final R08_CurriculumAnsweringActivity activity;

    AskClickListener(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.answerType = 1;
        if (!activity.appSession.needLogin(activity.hostActivity))
            activity.startActivityForResult(new Intent(activity.hostActivity, DialogActivity.class), 1);
        else activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
    }
}
