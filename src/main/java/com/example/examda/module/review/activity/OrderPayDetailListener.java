/*
 * Opens P02_OrderPaymentActivity from the order detail screen, with the result returning under
 * request code 9.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.Order;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

class OrderPayDetailListener implements View.OnClickListener {
    final R24_MyOrderdetailActivity activity;
    private final Order order;

    OrderPayDetailListener(R24_MyOrderdetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.hostActivity, P02_OrderPaymentActivity.class);
        // The order number comes from the activity's orderId; only the order type is read from the
        // captured Order.
        intent.putExtra("orderNo", this.activity.orderId);
        intent.putExtra("orderType", this.order.getTypes());
        intent.putExtra("type", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivityForResult(intent, 9);
    }
}
