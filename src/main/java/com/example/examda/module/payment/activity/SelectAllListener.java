/*
 * Works as a select-all toggle: unchecks everything when every item is already checked, otherwise
 * checks all, then calls syncSelectAll.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class SelectAllListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	SelectAllListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.adapter.isAllSelected()) {
			activity.adapter.selectAll(false);
		} else {
			activity.adapter.selectAll(true);
		}
		activity.syncSelectAll();
	}
}
