/*
 * Coupon chooser popup built on PaymentPopup; picking a coupon starts a request that applies it to
 * the current order.
 */
package com.example.examda.module.payment.activity;

import android.app.Activity;

import com.example.examda.module.payment.order.Coupon;
import com.example.examda.module.payment.popup.PaymentPopup;
import com.bravoza.library.methods.networking.HttpRequest;

import java.util.List;

class PaymentOptionPopup extends PaymentPopup {
	final ShowPopupClickListener parent;

	// 构造器
	PaymentOptionPopup(final ShowPopupClickListener parent, final Activity activity, List<Coupon> coupons,
			long currentTime, String ruleUrl, String icon) {
		super(activity, coupons, currentTime, ruleUrl, icon);
		// parent is kept so the request handler can reach the payment activity through
		// parent.parent.activity.
		this.parent = parent;
	}

	@Override
	public void onItemSelected(Coupon payItem) {
		HttpRequest prequest = new HttpRequest();
		// Each selection runs on a new HttpRequest, so choosing again starts a separate request.
		prequest.execute(1, new PaymentRequestHandler(this, payItem));
	}

}
