/*
 * Makes the three payment radio buttons behave as one group, so exactly one is checked after any
 * click.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.R;

class PaymentTypeClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 构造器
	PaymentTypeClickListener(P02_OrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alipayRadio.setChecked(false);
		activity.wechatRadio.setChecked(false);
		activity.bankRadio.setChecked(false);
		// Clearing all three first leaves only the clicked option checked; any id other than the
		// two named ones checks the bank radio.
		switch (v.getId()) {
		case R.id.alipay:
			activity.alipayRadio.setChecked(true);
			break;
		case R.id.wechat_pay:
			activity.wechatRadio.setChecked(true);
			break;
		default:
			activity.bankRadio.setChecked(true);
			break;
		}
	}
}
