/*
 * Dismisses the owning ActionPopupWindow without running onConfirm or onAlternate; onDismissed
 * still runs through the dismiss listener.
 */
package com.example.examda.module.eBook.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ActionPopupWindow owner;

	CancelClickListener(ActionPopupWindow actionPopupWindow) {
		owner=actionPopupWindow;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
