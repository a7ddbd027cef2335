package com.example.examda.view.dialog;

import android.view.View;

/**
 * Only closes DialogHelper.currentDialog; the clicked view is ignored.
 */
class DismissOnlyListener2 implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
	}
}
