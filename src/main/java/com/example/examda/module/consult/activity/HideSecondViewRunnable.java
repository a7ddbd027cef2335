/*
 * Runnable that hides the firstReplyLabel of the comment row holder it was built with; it touches
 * a view, so it must run on the UI thread.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class HideSecondViewRunnable implements Runnable {
    final C05_NewNewsComments activity;
    private final CommentViewHolder2 holder;

    HideSecondViewRunnable(final C05_NewNewsComments activity, final CommentViewHolder2 holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.firstReplyLabel.setVisibility(View.GONE);
    }
}
