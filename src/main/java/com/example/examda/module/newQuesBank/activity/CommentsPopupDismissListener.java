/*
 * Redraws the comment list when the popup closes, which clears the gray highlight left by a text
 * tap.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class CommentsPopupDismissListener implements PopupWindow.OnDismissListener {

    CommentsPopupDismissListener(NQ25_MoreComments comments) {
        this.comments = comments;
    }

    final NQ25_MoreComments comments;

    @Override
    public void onDismiss() {
        comments.adapter.notifyDataSetChanged();
    }

}
