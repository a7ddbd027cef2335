/*
 * Dialog button handler that closes the activity held by the given SubmitTask.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SubmitTask task;

    FinishClickListener(SubmitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.activity.finish();
    }
}
