/*
 * On click, dismisses the dialog currently held in DialogHelper.currentDialog and nothing more.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissOnlyRetryListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		
	}
}
