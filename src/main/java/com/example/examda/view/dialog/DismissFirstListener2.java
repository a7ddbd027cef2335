package com.example.examda.view.dialog;

import android.view.View;

/**
 * Closes DialogHelper.currentDialog and then runs the wrapped listener, if one was given.
 */
class DismissFirstListener2 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstListener2(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Dismissal comes before the callback, so the callback runs with the dialog already closed.
	 */
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();

		if (listener != null) {
			listener.onClick(v);
		}
	}
}
