/*
 * Click handler that opens customer service through ShareHelper.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class WechatPayClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 构造器
	WechatPayClickListener(P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareHelper helper = new ShareHelper();
		// Passes type 1, the p_508 text and two null arguments.
		helper.openCustomerService(activity.hostActivity, 1,
				activity.getString(R.string.p_508), null, null);
	}
}
