package com.example.examda.module.review.activity;

import android.widget.PopupWindow;

import com.example.examda.R;

/**
 * Takes the highlight off what the closed menu was for: the answer in the header (mode 0) or the
 * reply row (any other mode, redrawn by the list).
 */
class CommentPopupDismissListener implements PopupWindow.OnDismissListener {
    final R22_MoreComments activity;
    private final int mode;

    /**
     * mode is fixed for the listener's life, so each popup gets its own listener.
     */
    CommentPopupDismissListener(R22_MoreComments activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss() {
        if (mode == 0) {
            activity.contentText.setBackgroundColor(activity.getResources().getColor(R.color.content_view_normal_color));
        } else {
            // Redrawing every row clears the reply row's highlight; the header text is left as it
            // is.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
