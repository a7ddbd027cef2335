/*
 * Dialog button handler that closes the activity held by the given SubmitTask.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final SubmitTask task;

    ExitClickListener(SubmitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.activity.finish();
    }
}
