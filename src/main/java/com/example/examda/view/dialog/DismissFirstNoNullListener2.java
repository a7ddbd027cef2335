/*
 * Dismisses DialogHelper.currentDialog, then calls the wrapped listener with no null check; it
 * requires a non-null listener at construction time.
 */
package com.example.examda.view.dialog;

import android.view.View;

class DismissFirstNoNullListener2 implements View.OnClickListener {

	private final View.OnClickListener listener;

	DismissFirstNoNullListener2(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		listener.onClick(v);
	}
}
