/*
 * Opens the question-correction screen for one exam id with no exam-type check. It therefore also
 * opens for note-analysis exams, which the other correction listener ignores.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

/**
 * 纠错点击
 */
class NoteCorrectClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;
    private final String examId;

    NoteCorrectClickListener(NQ04_NewExActivity host, String examId) {
        this.activity = host;
        this.examId = examId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.hostActivity, NQ18_QuestCorrectActivity.class);
        intent.putExtra("examId", examId);
        activity.startActivity(intent);
    }
}
