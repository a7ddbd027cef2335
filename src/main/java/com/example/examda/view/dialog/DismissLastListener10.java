package com.example.examda.view.dialog;

import android.view.View;

/**
 * Runs the optional wrapped listener and then closes DialogHelper.currentDialog.
 */
class DismissLastListener10 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissLastListener10(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The dismiss is skipped if the listener throws.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		
		DialogHelper.currentDialog.dismiss();
	}
}
