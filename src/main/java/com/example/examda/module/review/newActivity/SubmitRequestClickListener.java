/*
 * Runs when the purchase dialog is confirmed. It sends the order request with a
 * PaymentOrderHandler, which reaches the activity through this listener's parent.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.bravoza.library.methods.networking.HttpRequest;

/**
 * 提交请求
 */
class SubmitRequestClickListener implements View.OnClickListener {

    final ShowConfirmDialogListener parent;

    /**
     * 构造函数
     */
    SubmitRequestClickListener(ShowConfirmDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // A new request object is made on each tap, so each confirm sends its own order request.
        HttpRequest session = new HttpRequest();
        session.execute(1, new PaymentOrderHandler(this));
    }
}
