/*
 * Starts the practice choice from the clear-wrong-set dialog for one exam type, reaching the
 * activity through the dialog listener and its adapter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;

class PracticeStartListener implements View.OnClickListener {
    final ShowPracticeDialogListener parent;
    private final ExamTypeStat entity;

    PracticeStartListener(ShowPracticeDialogListener this$0, ExamTypeStat entity) {
        this.parent = this$0;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // This differs from ExamStartListener only in passing true for the fifth argument of
        // startErrorExam.
        this.parent.parent.activity.startErrorExam("", Integer.parseInt(entity.getExamTypeId()), 0, 3, true, false);
    }
}
