package com.example.examda.view.dialog;

import android.view.View;

import com.example.examda.api.ApiConfig;

/**
 * Closes DialogHelper.currentDialog, sets the API environment to 1, then runs the optional
 * listener.
 */
class DismissFirstLogListener implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstLogListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The environment is set before the listener runs, so the listener already works against
	 * environment 1.
	 */
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		ApiConfig.setEnvironment(1);
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
