/*
 * Opens the question-correction screen for one exam id, unless the exam activity's type equals the
 * note-analysis type value.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

/**
 * 试卷纠错按钮点击监听器。
 */
class CorrectExamClickListener implements View.OnClickListener {
    private final String examId;
    final NQ09_NewExamActivity activity;

    CorrectExamClickListener(NQ09_NewExamActivity activity, String examId) {
        this.activity = activity;
        this.examId = examId;
    }

    public void onClick(View v) {
        if (activity.examType != ExamTypeEnum.NOTEANALYZE.TYPEVALUE) {
            Intent intent = new Intent();
            // The host activity serves as the intent's context, and the exam activity starts it.
            intent.setClass(activity.hostActivity,
                    NQ18_QuestCorrectActivity.class);
            // The id is sent as the examId extra.
            intent.putExtra("examId", examId);
            activity.startActivity(intent);
        }
    }
}
