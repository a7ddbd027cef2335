/*
 * Click handler that closes its owning date picker popup without reporting any date.
 */
package com.example.examda.module.own.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final DatePickerPopup owner;

	CancelClickListener(DatePickerPopup owner) {
		this.owner = owner;
	}

	@Override public void onClick(View v) {
		owner.dismiss();
	}
}
