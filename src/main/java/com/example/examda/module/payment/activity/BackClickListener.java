/*
 * Back-click handler for the payment screen. Only for one value of the launch intent's "type"
 * extra does it open R14_MyOrdersActivity, close the activities tracked by appSession and finish.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.review.activity.R14_MyOrdersActivity;

class BackClickListener implements OnClickListener{
	BackClickListener(P02_OrderPaymentActivity activity) {
	super();
	this.activity = activity;
}

final P02_OrderPaymentActivity activity;

		@Override
		public void onClick(View v) {
			// A missing "type" extra reads as 0, so the click then does nothing.
			if (activity.getIntent().getIntExtra("type", 0) == 1) {
				activity.startActivity(new Intent(activity.hostActivity, R14_MyOrdersActivity.class));
				activity.appSession.finishAllActivities();
				activity.finish();
			}
		}}
