/*
 * Sets the exam activity's submitMode to 1 before calling onFinishClicked, so that call sees the
 * mode this button picks.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ShowModeClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    ShowModeClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitMode = 1;
        activity.onFinishClicked();
    }
}
