/*
 * Flips one item's checked flag from an edit-mode row, calls syncSelectAll, and redraws the list
 * so the radio shows the new value.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.module.payment.order.CartItem;

class ToggleItemListener implements View.OnClickListener {
	final CartAdapter adapter;
	private final CartItem item;
	
	ToggleItemListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		item.setChecked(!item.isChecked());
		adapter.activity.syncSelectAll();
		adapter.notifyDataSetChanged();
	}
}
