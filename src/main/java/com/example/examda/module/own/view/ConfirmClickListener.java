/*
 * Click handler that passes the popup's current display text and value to onDateConfirmed, then
 * closes the popup.
 */
package com.example.examda.module.own.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final DatePickerPopup owner;

	ConfirmClickListener(DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override public void onClick(View v) {
		owner.onDateConfirmed(owner.selectedDisplay, owner.selectedValue);
		owner.dismiss();
	}

}
