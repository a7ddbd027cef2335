package com.example.examda.view.dialog;

import android.view.View;

/**
 * Click handler that runs the wrapped listener and closes DialogHelper.currentDialog afterwards;
 * a null listener makes it dismiss only.
 */
class DismissLastListener implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissLastListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The listener runs before dismiss, so it still sees the dialog open; if it throws, the dialog
	 * stays up.
	 */
	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(v);
		}
		
		DialogHelper.currentDialog.dismiss();
	}
}
