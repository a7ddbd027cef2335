/*
 * Forwards a click to the exam activity's submitAndFinish, keeping only the activity reference it
 * was built with.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    ActionClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitAndFinish();
    }
}
