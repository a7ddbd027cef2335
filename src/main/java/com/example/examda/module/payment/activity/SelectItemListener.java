/*
 * Marks one item checked, leaving the others as they are, then calls fetchShoppingList; used by a
 * row's action panel outside edit mode.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

import com.example.examda.module.payment.order.CartItem;

class SelectItemListener implements View.OnClickListener {
	final CartAdapter adapter;
	private final CartItem item;
	
	SelectItemListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		item.setChecked(true);
		adapter.activity.fetchShoppingList();
	}
};
