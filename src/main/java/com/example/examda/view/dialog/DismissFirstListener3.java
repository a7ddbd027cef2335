package com.example.examda.view.dialog;

import android.view.View;

/**
 * Closes DialogHelper.currentDialog and then runs the optional wrapped listener.
 */
class DismissFirstListener3 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstListener3(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * A null listener is allowed and leaves only the dismiss.
	 */
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();

		if (listener != null) {
			listener.onClick(v);
		}
	}
}
