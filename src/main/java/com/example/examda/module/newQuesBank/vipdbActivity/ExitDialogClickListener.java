/*
 * Exit button of the reload dialog from ExamOpenCallback; it finishes the subject list activity
 * that callback serves.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final ExamOpenCallback owner;

    ExitDialogClickListener(ExamOpenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
