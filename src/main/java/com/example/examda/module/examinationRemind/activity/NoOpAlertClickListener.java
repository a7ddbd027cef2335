/*
 * Confirm-button handler for the time_off alert shown by SaveRemindClickListener; its onClick does
 * nothing, so the screen stays open.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class NoOpAlertClickListener implements View.OnClickListener{

	final SaveRemindClickListener saveListener;

	NoOpAlertClickListener(SaveRemindClickListener saveListener) {

		this.saveListener = saveListener;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
