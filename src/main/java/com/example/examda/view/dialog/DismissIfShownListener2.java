/*
 * Dismisses only the held dialog, with nothing else run; a null dialog turns the click into a
 * no-op.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class DismissIfShownListener2 implements View.OnClickListener {

	private final Dialog dialog;

	DismissIfShownListener2(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
