/*
 * Handles a tap on an order row by opening P02_OrderPaymentActivity for that order, with the
 * result returning under request code 25.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Order;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

class OrderPayClickListener implements View.OnClickListener {
    final MyOrdersAdapter adapter;
    private final Order order;

    OrderPayClickListener(MyOrdersAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Orders in state 2 or 3 ignore the tap; for example, an order in state 1 or 4 still opens
        // payment.
        if (this.order.getStateTf() != 2 && this.order.getStateTf() != 3) {
            Intent intent = new Intent(this.adapter.activity.hostActivity, P02_OrderPaymentActivity.class);
            intent.putExtra("orderType", this.order.getTypes());
            intent.putExtra("orderNo", this.order.getOrdersId());
            // "type" is always 2 from this screen, whatever the order's own type.
            intent.putExtra("type", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.adapter.activity.startActivityForResult(intent, 25);
        }
    }
}
