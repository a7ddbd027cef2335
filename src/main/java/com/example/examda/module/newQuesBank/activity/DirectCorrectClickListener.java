/*
 * Opens the question-correction screen for the stored exam id with no condition, unlike the
 * listener that skips note-analysis exams.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 直接跳转到试卷纠错的点击监听器。
 */
class DirectCorrectClickListener implements View.OnClickListener {
    private final String examId;
    final NQ09_NewExamActivity activity;

    DirectCorrectClickListener(NQ09_NewExamActivity activity, String examId) {
        this.activity = activity;
        this.examId = examId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The host activity gives the context, and the exam activity starts the intent.
        intent.setClass(activity.hostActivity,
                NQ18_QuestCorrectActivity.class);
        intent.putExtra("examId", examId);
        activity.startActivity(intent);
    }
}
