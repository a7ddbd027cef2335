/*
 * First step of a three-class chain on the order detail screen. A tap opens a two-button
 * confirmation and hands the review layout and status view on to ReviewDeleteConfirmListener,
 * whose request handler hides them on success.
 */
package com.example.examda.module.review.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

class ReviewDeleteClickListener implements View.OnClickListener {
    final R24_MyOrderdetailActivity activity;
    private final LinearLayout layout;
    private final TextView view;

    ReviewDeleteClickListener(R24_MyOrderdetailActivity activity, LinearLayout reviewLayout, TextView statusView) {
        this.activity = activity;
        this.layout = reviewLayout;
        this.view = statusView;
    }

    @Override
    public void onClick(View v) {
        // The message string is the same one the order list shows before cancelling an order.
        DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.common_dialog_title,  this.activity.getString(R.string.order_cancel_click_listener_dialog_message), R.string.common_dialog_button,  R.string.common_dialog_button_2,
                new ReviewDeleteConfirmListener(this, this.layout, this.view), null);
    }
}
