/*
 * Click handler that clears the whole app session and then restarts the app, using the payment
 * screen's host activity.
 */
package com.example.examda.module.payment.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ConfirmClickListener implements OnClickListener{

	ConfirmClickListener(P02_OrderPaymentActivity activity) {
	super();
	this.activity = activity;
}

final P02_OrderPaymentActivity activity;

		@Override
		public void onClick(View v) {
			activity.appSession.clearSession();
			activity.appSession.restartApp(activity.hostActivity);
		}}
