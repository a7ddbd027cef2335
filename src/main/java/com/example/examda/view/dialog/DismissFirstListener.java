package com.example.examda.view.dialog;

import android.view.View;

/**
 * Click handler that closes DialogHelper.currentDialog before running the wrapped listener; a
 * null listener makes it dismiss only.
 */
class DismissFirstListener implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The dismiss runs first, so the wrapped listener already sees the dialog closed.
	 */
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();

		if (listener != null) {
			listener.onClick(v);
		}
	}
}
