/*
 * Click handler that opens O04_PublicWebActivity with a title from string p_523, the help URL from
 * ReviewUrls and a type extra of 1.
 */
package com.example.examda.module.payment.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.review.api.ReviewUrls;

class OpenWebClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 构造器
	OpenWebClickListener(P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
		intent.putExtra("title", activity.getString(R.string.p_523));
		intent.putExtra("url", new ReviewUrls().helpUrl);
		intent.putExtra("type", 1);
		// Launched through the activity itself, so the web page is stacked above the payment
		// screen.
		activity.startActivity(intent);
	}
}
