/*
 * Sets the player's state to 1, then shows the purchase confirm dialog for a locked row of
 * ReviewExpandableAdapter. Confirming starts the order request through SubmitRequestClickListener.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.dialog.DialogHelper;

/**
 * 弹出确认购买的对话框
 */
class ShowConfirmDialogListener implements View.OnClickListener {

    final ReviewExpandableAdapter adapter;

    /**
     * 构造函数
     */
    ShowConfirmDialogListener(ReviewExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.videoController.setPlayState(1);
        // The cancel button gets a null listener. The returned dialog is made cancelable so it can
        // also be closed without either button.
        DialogHelper
                .showTwoButtonResDefault(adapter.activity.hostActivity, R.string.string_dialog_title,
                        adapter.activity.getString(R.string.string_dialog_content),
                        R.string.string_dialog_cancel, R.string.string_dialog_confirm,
                        null, new SubmitRequestClickListener(this)).setCancelable(true);
    }
}
