/*
 * Confirm button of the dialog ExamOpenCallback shows when a retried exam load fails with code
 * 20001; it finishes the activity.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ExamOpenCallback dialogOwner;

    FinishClickListener(ExamOpenCallback owner) {
        this.dialogOwner = owner;
    }

    @Override
    public void onClick(View v) {
        dialogOwner.activity.finish();
    }
}
