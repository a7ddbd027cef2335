/*
 * Submits and leaves the exam: sets submitMode to 0, commits answers, sets the static
 * AppConfig.needsRefresh flag, then finishes NQ09_NewExamActivity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.manager.AppConfig;

class SubmitExitClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    SubmitExitClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.submitMode = 0;
        this.activity.commitAnswers();
        AppConfig.needsRefresh = true;
        this.activity.finish();
    }
}
