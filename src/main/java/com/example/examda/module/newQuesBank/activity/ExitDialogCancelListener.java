/*
 * Closes the paper detail activity from the cancel button of the retry dialog that
 * LoadExamPaperTask shows on failure.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExitDialogCancelListener implements View.OnClickListener {
    final LoadExamPaperTask owner;

    ExitDialogCancelListener(LoadExamPaperTask task) {
        this.owner = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.owner.activity.finish();
    }
}
