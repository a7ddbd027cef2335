/*
 * Runs the cancel request for one order and updates the UI around it. onStart opens a loading
 * dialog stored on the activity and onFinish dismisses it, so onStart must have run first. On
 * success the order is marked state 4 locally, the list is reloaded with type 2, and the adapter
 * redraws at once. A failure shows msg.obj in a one-button dialog.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.Order;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class OrderCancelRequestHandler extends NetworkCallback {
    final OrderCancelConfirmListener parent;
    private final Order order;

    OrderCancelRequestHandler(OrderCancelConfirmListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onStart() {
        this.parent.parent.adapter.activity.loadingDialog =   new LoadingDialog(this.parent.parent.adapter.context, R.string.order_cancel_request_handler_loading, false);
    }

    @Override
    public void onFinish() {
        this.parent.parent.adapter.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message msg) {
        DialogHelper.showOneButtonRes(this.parent.parent.adapter.activity.hostActivity, R.string.common_dialog_title,  (String) msg.obj,  R.string.common_dialog_button, null);
    }

    @Override
    public void onSuccess(Message msg) {
        // Setting state 4 here, before the reload returns, makes getView show text_2 and hide
        // cancelView right away.
        this.order.setStateTf(4);
        this.parent.parent.adapter.activity.networkManager.execute(2, this.parent.parent.adapter.activity.handler);
        this.parent.parent.adapter.notifyDataSetChanged();
    }

    @Override
    public Message doRequest() {
        return new ExamApi2().fetchDataById(this.parent.parent.adapter.context, this.order.getOrdersId());
    }
}
