/*
 * Closes DialogHelper.currentDialog and then always calls the wrapped listener, so a null listener
 * throws NullPointerException after the dismiss.
 */
package com.example.examda.view.dialog;

import android.view.View;

class DismissFirstNoNullListener implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstNoNullListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		listener.onClick(v);
	}
}
