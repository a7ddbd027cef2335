/*
 * Closes the paper detail activity from the single button of the failure dialog that
 * LoadExamPaperTask shows when isLoaded is set.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final LoadExamPaperTask owner;

    ExitDialogClickListener(LoadExamPaperTask task) {
        this.owner = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.owner.activity.finish();
    }
}
