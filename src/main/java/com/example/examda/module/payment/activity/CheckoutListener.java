/*
 * Starts the reload only when at least one cart item is checked; otherwise it shows a toast and
 * sends no request.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CheckoutListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	CheckoutListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.adapter.isAnySelected()) {
			activity.fetchShoppingList();
		} else {
			ToastUtil.showToastById(activity.hostActivity,
					R.string.checkout_listener_toast);
		}
	}
}
