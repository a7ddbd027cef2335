/*
 * Flips the activity between edit and normal mode on each click, then redraws the screen for the
 * new state.
 */
package com.example.examda.module.payment.activity;

import android.view.View;

class EditToggleListener implements View.OnClickListener {
	final P01_ShoppingListActivity activity;

	EditToggleListener(P01_ShoppingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.refreshEditMode();
	}
}
