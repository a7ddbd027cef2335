/*
 * Routes a click to the host screen's onBackPressed, so this view acts the same as the system back
 * key.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class ExamAnswerBackListener implements View.OnClickListener {

    final IF06_ExamAnswerQuesActivity activity;

    ExamAnswerBackListener(IF06_ExamAnswerQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
