/*
 * Runs when the pinned list's purchase dialog is confirmed. It starts the order request with a
 * PinnedPaymentOrderHandler, which finds the activity through this listener's parent.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.bravoza.library.methods.networking.HttpRequest;

/**
 * 提交请求
 */
class PinnedSubmitRequestListener implements View.OnClickListener {

    final PinnedConfirmDialogListener parent;

    /**
     * 构造函数
     */
    PinnedSubmitRequestListener(PinnedConfirmDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // A fresh request is created on each tap, so each confirm sends its own order request.
        HttpRequest session = new HttpRequest();
        session.execute(1, new PinnedPaymentOrderHandler(this));
    }
}
