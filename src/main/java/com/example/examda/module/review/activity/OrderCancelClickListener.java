/*
 * Opens a two-button confirmation before cancelling one order. Confirming passes that order to
 * OrderCancelConfirmListener, while the second button is given no listener.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.Order;
import com.example.examda.view.dialog.DialogHelper;

class OrderCancelClickListener implements View.OnClickListener {
    final MyOrdersAdapter adapter;
    private final Order order;

    OrderCancelClickListener(MyOrdersAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showTwoButtonResDefault(this.adapter.context, R.string.common_dialog_title,this.adapter.activity.getString(R.string.order_cancel_click_listener_dialog_message),  R.string.common_dialog_button,  R.string.common_dialog_button_2,new OrderCancelConfirmListener(this, this.order), null);
    }
}
