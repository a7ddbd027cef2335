/*
 * Leaves edit mode on click by clearing the activity's edit flag and redrawing the screen for that
 * state.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class CancelEditListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	CancelEditListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = false;
		activity.refreshEditMode();
	}
}
