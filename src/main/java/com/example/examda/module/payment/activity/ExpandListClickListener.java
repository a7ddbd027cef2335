/*
 * Fills a container with one detail view per coupon in a coupon group and hides the count label
 * once the list is expanded.
 */
package com.example.examda.module.payment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.module.payment.order.CouponGroup;

class ExpandListClickListener implements View.OnClickListener {
	final P02_OrderPaymentActivity activity;

	// 属性
	private final LinearLayout container;
	private final TextView countView;
	private final CouponGroup group;

	// 构造器
	ExpandListClickListener(final P02_OrderPaymentActivity activity, LinearLayout container, TextView countView,
			CouponGroup group) {
		this.activity = activity;
		this.container = container;
		this.countView = countView;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		// Clearing first makes repeated clicks rebuild the list rather than append duplicates; an
		// empty coupon list leaves the container empty.
		container.removeAllViews();
		countView.setVisibility(View.GONE);
		for (int i = 0; i < group.getCoupons().size(); i++) {
			// The boolean is true only for the final coupon, e.g. with 3 coupons only index 2 gets
			// true.
			container.addView(activity.createDetailView(group.getCoupons().get(i), i == group.getCoupons().size() - 1));
		}
	}

}
