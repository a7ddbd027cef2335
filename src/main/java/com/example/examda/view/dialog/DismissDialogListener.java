package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses its own dialog, not the static current one, and then runs the optional listener.
 */
class DismissDialogListener implements View.OnClickListener {

	private final Dialog dialog;
	private final View.OnClickListener listener;

	DismissDialogListener(Dialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	/**
	 * Because the dialog is held directly, this works even if DialogHelper.currentDialog points
	 * elsewhere.
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();

		if (listener != null) {
			listener.onClick(v);
		}
	}
}
