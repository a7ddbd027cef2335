/*
 * Runs the owner's onConfirm hook before dismissing, so for this button onConfirm always precedes
 * onDismissed.
 */
package com.example.examda.module.eBook.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ActionPopupWindow owner;

	ConfirmClickListener(ActionPopupWindow actionPopupWindow) {
		owner=actionPopupWindow;
	}

	@Override
	public void onClick(View v) {
		owner.onConfirm();
		owner.dismiss();
	}
}
