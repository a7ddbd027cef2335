/*
 * Opens O23_RedBagActivity for a result, passing type 1 and the current order number.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O23_RedBagActivity;

class RedBagClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 构造器
	RedBagClickListener(P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, O23_RedBagActivity.class);
		intent.putExtra("type", 1);
		// Sends the orderNo held at click time, which may already be the id adopted from the
		// server.
		intent.putExtra("ordersId", activity.orderNo);
		// The result returns to the payment activity under this request code.
		activity.startActivityForResult(intent, 232323);
	}
}
