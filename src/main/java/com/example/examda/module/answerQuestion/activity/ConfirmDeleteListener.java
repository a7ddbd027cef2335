/*
 * Confirm-button listener for the delete-reply dialog: it sends request 7 through the activity's
 * networkManager, reporting to uploadListener.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteReplyClickListener listener;

    ConfirmDeleteListener(DeleteReplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.adapter.activity.networkManager.request(7, this.listener.adapter.activity.uploadListener);
    }
}
