/*
 * Runnable that sets the given row holder's replyDiggAnim view to GONE. Keeping the holder lets
 * the runnable be posted and run later on the UI thread.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class HideHintRunnable implements Runnable {
    final AnswerListAdapter outer;
    private final AnswerViewHolder holder;


    HideHintRunnable(AnswerListAdapter outer, AnswerViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    public void run() {
        holder.replyDiggAnim.setVisibility(View.GONE);
    }
}
