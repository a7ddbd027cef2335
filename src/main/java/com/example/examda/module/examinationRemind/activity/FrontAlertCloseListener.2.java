package com.example.examda.module.examinationRemind.activity;

import android.view.View;

/**
 * Closes the front alert dialog activity.
 */
class FrontAlertCloseListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	final FrontAlertDialogActivity activity;
	
	FrontAlertCloseListener(FrontAlertDialogActivity activity) {
		this.activity = activity;
	}

}
