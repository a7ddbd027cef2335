/*
 * Sets the screen's submitMode to 1 before calling onFinishClicked, so the finish flow already
 * runs in mode 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ModeClickListener2 implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    ModeClickListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitMode = 1;
        activity.onFinishClicked();
    }
}
