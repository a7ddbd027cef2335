/*
 * Handles the buy button on the detail screen. If login is still needed, the login screen opens.
 * Otherwise the payment screen opens with an empty "orderNo" extra and the NEW_TASK flag. No book
 * data is passed to the payment screen from here.
 */
package com.example.examda.module.eBook.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;

/**
 * 点击购买
 */
class BookDetailBuyClickListener implements OnClickListener {

	final EB04_EBookDetailActivity activity;

	BookDetailBuyClickListener (EB04_EBookDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appSession.needLogin(activity.hostActivity)) {
			// 进入登录页
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		} else {
			// 进入购买页面
			Intent intent = new Intent(activity.hostActivity, P02_OrderPaymentActivity.class);
			intent.putExtra("orderNo", "");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
	}
}
