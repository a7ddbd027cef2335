/*
 * Dialog button handler that finishes the activity held by the given SaveRemindClickListener,
 * closing the screen after the time_error alert.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class FinishAlertClickListener implements View.OnClickListener{

	final SaveRemindClickListener saveListener;

	FinishAlertClickListener(SaveRemindClickListener saveListener) {

		this.saveListener = saveListener;
	}

	@Override
	public void onClick(View v) {
		
		this.saveListener.activity.finish();
	}
	
}
