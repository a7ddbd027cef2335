/*
 * Same sequence as the other environment switchers, but with value 3: dismiss
 * DialogHelper.currentDialog, set ApiConfig environment 3, then call the optional listener.
 */
package com.example.examda.view.dialog;

import android.view.View;

import com.example.examda.api.ApiConfig;

class DismissFirstLogListener3 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstLogListener3(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		ApiConfig.setEnvironment(3);
		if (listener != null) {
			listener.onClick(v);
		}
	}
}
