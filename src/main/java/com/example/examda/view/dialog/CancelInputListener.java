/*
 * Wraps a dialog button's click handler: the wrapped listener sees the click while the dialog is
 * still showing, and dismissal comes after.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Runs the optional listener, then closes the dialog.
 */
class CancelInputListener implements View.OnClickListener {

	private final View.OnClickListener listener;
	private final Dialog dialog;

	CancelInputListener(View.OnClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		// Not reached if the listener throws.
		dialog.dismiss();
	}
}
