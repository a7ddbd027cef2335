/*
 * Dialog button handler that reloads the order by running task 1 on the payment activity again.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final OrderPaymentNetHandler owner;

	RetryClickListener(final OrderPaymentNetHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Task 1 restarts the full load, including the loading page and its full-page error
		// states.
		owner.activity.networkManager.execute(1, owner.activity.resultCallback);
	}
}
