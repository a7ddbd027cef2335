package com.example.examda.view.dialog;

import android.view.View;

/**
 * Runs the optional wrapped listener and then closes DialogHelper.currentDialog.
 */
class DismissLastListener3 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissLastListener3(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The dismiss is skipped if the listener throws, because it comes last.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		
		DialogHelper.currentDialog.dismiss();
	}
}
