/*
 * Opens the recharge screen from the order payment screen and waits for its result.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 构造器
	RechargeClickListener(P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, P04_RechargeActivity.class);
		// The result comes back to the payment activity's onActivityResult under this request
		// code.
		activity.startActivityForResult(intent, 3289604);
	}
}
