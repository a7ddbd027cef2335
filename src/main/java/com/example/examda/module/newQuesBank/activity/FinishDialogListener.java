/*
 * Closes the answer sheet when the dialog's cancel button is tapped, reaching the activity through
 * the sheet's button listener.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishDialogListener implements View.OnClickListener {
    final AnswerSheetButtonListener outer;

    FinishDialogListener(AnswerSheetButtonListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        outer.activity.finish();
    }
}
