/*
 * Redraws the comment list through the comments screen's adapter whenever the popup window using
 * this listener closes.
 */
package com.example.examda.module.consult.activity;

import android.widget.PopupWindow;

class CommentsDismissListener implements PopupWindow.OnDismissListener {
    final C05_NewNewsComments activity;

    CommentsDismissListener(final C05_NewNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.commentAdapter.notifyDataSetChanged();
    }
}
