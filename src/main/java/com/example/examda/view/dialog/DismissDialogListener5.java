/*
 * Dismisses the held dialog, then forwards the click to the wrapped listener when that listener is
 * not null; WrongSetDialogs attaches it to the next button.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener5 implements View.OnClickListener {

	private final Dialog dialog;
	private final View.OnClickListener listener;

	DismissDialogListener5(Dialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		if (listener != null) {
			listener.onClick(v);
		}
	}
}
