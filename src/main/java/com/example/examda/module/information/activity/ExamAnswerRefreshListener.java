package com.example.examda.module.information.activity;

import android.view.View;

/**
 * Opens the second tab (the questions asked) on click.
 */
class ExamAnswerRefreshListener implements View.OnClickListener {

    final IF06_ExamAnswerQuesActivity activity;

    ExamAnswerRefreshListener(IF06_ExamAnswerQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectCommentTab();
    }
}
