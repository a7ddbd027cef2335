/*
 * Shows the clear-wrong-set dialog for one exam type, giving it one listener for the practice
 * choice and another for the exam choice.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ExamTypeStat;
import com.example.examda.view.dialog.WrongSetDialogs;

class ShowPracticeDialogListener implements View.OnClickListener {
    final ProgressListAdapter parent;
    private final ExamTypeStat entity;

    ShowPracticeDialogListener(ProgressListAdapter adapter, ExamTypeStat entity) {
        this.parent = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The first listener argument is null; the dialog's two actions go to the practice and
        // exam listeners that follow.
        WrongSetDialogs.showClearWrongSetDialog(this.parent.activity.hostActivity, null, new PracticeStartListener(this, entity), new ExamStartListener(this, entity));
    }
}
