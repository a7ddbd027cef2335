/*
 * Cancel-button listener for the delete-reply dialog; its click handler is empty, so cancelling
 * sends no request.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class CancelDeleteListener2 implements View.OnClickListener {
    final DeleteReplyClickListener listener;

    CancelDeleteListener2(DeleteReplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
