/*
 * Closes its own dialog reference, then runs the optional listener; InsufficientPointsDialogs uses
 * it so the get-points action runs after the dialog has closed.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class DismissThenCallListener implements View.OnClickListener {

	private final Dialog dialog;
	private final View.OnClickListener listener;

	DismissThenCallListener(Dialog dialog, View.OnClickListener listener) {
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
