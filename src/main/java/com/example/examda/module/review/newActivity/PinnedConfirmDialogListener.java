/*
 * Shows the purchase confirm dialog when a locked row of the pinned list is tapped. The cancel
 * button has no listener. The confirm button starts the order request through
 * PinnedSubmitRequestListener.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

/**
 * 弹出确认购买的对话框
 */
class PinnedConfirmDialogListener implements View.OnClickListener {

    final PinnedReviewAdapter adapter;

    /**
     * 构造函数
     */
    PinnedConfirmDialogListener(PinnedReviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // setCancelable(true) on the returned dialog lets the user dismiss it without pressing
        // either button.
        DialogHelper
                .showTwoButtonResDefault(adapter.activity.hostActivity, R.string.string_dialog_title,
                        adapter.activity.getString(R.string.string_dialog_content),
                        R.string.string_dialog_cancel, R.string.string_dialog_confirm,
                        null, new PinnedSubmitRequestListener(this)).setCancelable(true);
    }
}
