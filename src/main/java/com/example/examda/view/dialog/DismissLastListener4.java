package com.example.examda.view.dialog;

import android.view.View;

/**
 * Runs the optional wrapped listener and then closes DialogHelper.currentDialog.
 */
class DismissLastListener4 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissLastListener4(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Listener before dismiss, so the listener still sees the dialog open.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		
		DialogHelper.currentDialog.dismiss();
	}
}
