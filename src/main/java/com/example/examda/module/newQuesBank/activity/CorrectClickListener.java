/*
 * Opens the question-correction screen for one exam id, passed as the examId extra.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

/**
 * 纠错点击
 */
class CorrectClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;
    private final String examId;

    CorrectClickListener(NQ04_NewExActivity host, String examId) {
        this.activity = host;
        this.examId = examId;
    }

    @Override
    public void onClick(View v) {
        // Note-analysis exams ignore the click; every other exam type starts the correction
        // activity with the stored exam id.
        if (activity.examType != ExamTypeEnum.NOTEANALYZE.TYPEVALUE) {
            Intent intent = new Intent();
            intent.setClass(activity.hostActivity, NQ18_QuestCorrectActivity.class);
            intent.putExtra("examId", examId);
            activity.startActivity(intent);
        }
    }
}
