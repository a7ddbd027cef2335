package com.example.examda.view.dialog;

import android.view.View;

/**
 * Runs the wrapped listener, if any, and then closes DialogHelper.currentDialog.
 */
class DismissLastListener2 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissLastListener2(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Listener first, dismiss second; an exception in the listener skips the dismiss.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		
		DialogHelper.currentDialog.dismiss();
	}
}
