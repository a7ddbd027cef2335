/*
 * Closes DialogHelper.currentDialog when clicked; nothing is forwarded and nothing else happens.
 */
package com.example.examda.view.dialog;

import android.view.View;
import android.view.View.OnClickListener;

class DismissOnlyListener implements OnClickListener {

	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		
	}
}
