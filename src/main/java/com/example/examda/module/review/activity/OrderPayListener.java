/*
 * Opens P02_OrderPaymentActivity for its order under request code 25, the same code as the row tap
 * in OrderPayClickListener.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Order;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

class OrderPayListener implements View.OnClickListener {
    final MyOrdersAdapter adapter;
    private final Order order;

    OrderPayListener(MyOrdersAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Unlike the row tap, there is no state check here, so every order opens payment,
        // including states 2 and 3.
        Intent intent = new Intent(this.adapter.activity.hostActivity, P02_OrderPaymentActivity.class);
        intent.putExtra("orderType", this.order.getTypes());
        intent.putExtra("orderNo", this.order.getOrdersId());
        intent.putExtra("type", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.activity.startActivityForResult(intent, 25);
    }
}
