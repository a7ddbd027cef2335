/*
 * The static field is read when the click arrives, so the handler closes whichever dialog it holds
 * then.
 */
package com.example.examda.view.dialog;

import android.view.View;

/**
 * Only closes DialogHelper.currentDialog.
 */
class DismissOnlyListener22 implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
	}
}
