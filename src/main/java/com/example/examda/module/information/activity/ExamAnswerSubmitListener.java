/*
 * Keeps the screen given at construction and, on each click, asks it to switch tabs; it holds no
 * other state.
 */
package com.example.examda.module.information.activity;

import android.view.View;

/**
 * Opens the first tab (the answers) on click.
 */
class ExamAnswerSubmitListener implements View.OnClickListener {

    final IF06_ExamAnswerQuesActivity activity;

    ExamAnswerSubmitListener(IF06_ExamAnswerQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectAnswerTab();
    }
}
