package com.example.examda.module.eBook.view;

import android.view.View;

class AlternateClickListener implements View.OnClickListener {
	final ActionPopupWindow owner;

	AlternateClickListener(ActionPopupWindow actionPopupWindow) {
		owner=actionPopupWindow;
	}

	@Override
	public void onClick(View v) {
		// The callback runs before dismiss, so onAlternate is always followed by onDismissed.
		owner.onAlternate();
		owner.dismiss();
	}
}
