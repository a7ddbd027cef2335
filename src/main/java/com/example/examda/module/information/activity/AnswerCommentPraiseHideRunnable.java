/*
 * Delayed task that hides a row's like animation view; the praise listener posts it one second
 * after the animation starts.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class AnswerCommentPraiseHideRunnable implements Runnable{

    final AnswerCommentPraiseListener listener;
    AnswerCommentPraiseHideRunnable(AnswerCommentPraiseListener listener, AnswerHeaderHolder holder){
        this.listener = listener;
        this.holder = holder;
    }

    private final AnswerHeaderHolder holder;
    @Override
    public void run() {
        holder.praiseAnimView.setVisibility(View.GONE);
    }
}
