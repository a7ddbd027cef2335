/*
 * On any click, closes whatever dialog DialogHelper.currentDialog holds at that moment and does
 * nothing else.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissOnlyAboutListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		
	}
}
