/*
 * Dismisses the shared current dialog, then calls onBackPressed on the stored context. That
 * context must be an Activity, or the cast throws after the dialog has closed.
 */
package com.example.examda.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

class DismissBackListener implements OnClickListener {
	private final Context context;
	DismissBackListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		DialogHelper.currentDialog.dismiss();
		((Activity)context).onBackPressed();
	}
}
