/*
 * Opens the coupon chooser popup for one coupon group at the bottom of the payment screen.
 */
package com.example.examda.module.payment.activity;

import android.view.Gravity;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.payment.order.CouponGroup;

class ShowPopupClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 属性
	private final CouponGroup orderItem;

	// 构造器
	ShowPopupClickListener(P02_OrderPaymentActivity activity, CouponGroup orderItem) {
		this.activity = activity;
		this.orderItem = orderItem;
	}

	@Override
	public void onClick(View v) {
		// 底部弹出选项
		PaymentOptionPopup pop = new PaymentOptionPopup(this, activity.hostActivity, orderItem.getCoupons(),
				activity.orderDetail.getDateSecond(), activity.orderDetail.getCouponHtml(),
				orderItem.getIcon());
		// The popup is anchored to p_ll_container with zero offsets.
		pop.showAtLocation((View) activity.findViewById(R.id.p_ll_container), Gravity.BOTTOM, 0, 0);
	}
}
