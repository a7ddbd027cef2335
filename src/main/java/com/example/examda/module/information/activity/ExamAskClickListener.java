/*
 * Sends a click either to the ask dialog or to the login screen, depending on the session. A
 * signed-in user gets the dialog started for a result, so its reply comes back to the host tagged
 * with request code 9438469. Otherwise the login screen opens and no result is expected.
 */
package com.example.examda.module.information.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.DialogActivity;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ExamAskClickListener implements View.OnClickListener {

    final IF06_ExamAnswerQuesActivity activity;

    ExamAskClickListener(IF06_ExamAnswerQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.appSession.isNotLoggedIn(activity.hostActivity)) {
            activity.startActivityForResult(new Intent(activity.hostActivity, DialogActivity.class), 9438469);
        } else {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        }
    }
}
