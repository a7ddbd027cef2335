/*
 * On confirmation, starts the cancel request for its order with request type 1. It passes itself
 * as parent so the handler can reach the adapter and activity through parent.parent.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.entitys.Order;
import com.bravoza.library.methods.networking.HttpRequest;

class OrderCancelConfirmListener implements View.OnClickListener {
    final OrderCancelClickListener parent;
    private final Order order;

    OrderCancelConfirmListener(OrderCancelClickListener parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        new HttpRequest().execute(1, new OrderCancelRequestHandler(this, this.order));
    }
}
