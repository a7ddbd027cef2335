/*
 * Runnable that hides the mainReplyLabel of the comment row holder it was built with; it touches a
 * view, so it must run on the UI thread.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HideFirstViewRunnable implements Runnable {
    final C05_NewNewsComments activity;
    private final CommentViewHolder2 holder;

    HideFirstViewRunnable(final C05_NewNewsComments activity, final CommentViewHolder2 holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.mainReplyLabel.setVisibility(View.GONE);
    }
}
