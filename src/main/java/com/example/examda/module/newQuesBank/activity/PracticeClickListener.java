/*
 * Calls tryCommitExam on NQ09_NewExamActivity only when built with mode 2, and ignores clicks in
 * any other mode. Unlike ModeClickListener, it never sets submitMode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class PracticeClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;
    private final int mode;

    PracticeClickListener(NQ09_NewExamActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.mode == 2) {
            this.activity.tryCommitExam();
        }
    }
}
