/*
 * Click handler that passes the host activity to the app session's contactService.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class ContactClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 构造器
	ContactClickListener(P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.appSession.contactService(activity.hostActivity);
	}
}
