/*
 * Increases a cart item's quantity, stored in its sort field, by one, refreshes the row's count
 * and asks the activity to refresh.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.module.payment.order.CartItem;

class QuantityIncrementListener implements View.OnClickListener {
	final CartAdapter owner;

	// 属性
	private final CartItem item;
	private final ItemViewHolder holder;

	// 构造器
	QuantityIncrementListener(final CartAdapter owner, final CartItem item, final ItemViewHolder holder) {
		this.owner = owner;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The cap is 99: at 98 a click makes it 99, and at 99 further clicks are ignored.
		if (item.getSort() < 99) {
			item.setSort(item.getSort() + 1);
			holder.quantityText.setText(item.getSort() + "");
			// Called only when the value changed, so clicks at the cap cause no refresh.
			owner.activity.refreshAddress(true);
		}
	}

}
