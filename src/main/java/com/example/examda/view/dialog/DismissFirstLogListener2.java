/*
 * Closes DialogHelper.currentDialog, switches ApiConfig to environment 2, then runs the wrapped
 * listener if one was given, so that listener already sees the new environment.
 */
package com.example.examda.view.dialog;

import android.view.View;

import com.example.examda.api.ApiConfig;

class DismissFirstLogListener2 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstLogListener2(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		ApiConfig.setEnvironment(2);
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
