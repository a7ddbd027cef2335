package com.example.examda.view.dialog;

import android.view.View;

/**
 * Only closes CommonDialogs.currentDialog.
 */
class DismissOnlyListener22 implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		CommonDialogs.currentDialog.dismiss();
	}
}
