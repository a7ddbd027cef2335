package com.example.examda.view.dialog;

import android.view.View;

/**
 * Closes DialogHelper.currentDialog and then runs the optional wrapped listener.
 */
class DismissFirstListener4 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstListener4(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Dismiss first; a null listener leaves only the dismiss.
	 */
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();

		if (listener != null) {
			listener.onClick(v);
		}
	}
}
