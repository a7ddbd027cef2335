/*
 * Dialog button handler that sets isRedo on the SubmitTask's activity before calling
 * requestRedoList, so the flag is already set when that request starts.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SubmitTask task;

    RetryClickListener(SubmitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.activity.isRedo = true;
        task.activity.requestRedoList();
    }
}
