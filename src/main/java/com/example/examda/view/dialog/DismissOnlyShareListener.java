/*
 * Dismisses whichever dialog DialogHelper.currentDialog refers to when clicked, and calls no other
 * listener.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissOnlyShareListener implements OnClickListener {
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();	
	}
}
