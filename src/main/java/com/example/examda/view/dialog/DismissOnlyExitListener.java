/*
 * Dismisses the shared current dialog on click, with no further action and no listener called.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissOnlyExitListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		
	}
}
