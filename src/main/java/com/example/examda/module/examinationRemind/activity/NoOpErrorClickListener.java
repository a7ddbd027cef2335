/*
 * Confirm-button handler for the time_type_error alert shown by SaveRemindClickListener; its
 * onClick does nothing, so the screen stays open.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class NoOpErrorClickListener implements View.OnClickListener{

	final SaveRemindClickListener saveListener;

	NoOpErrorClickListener(SaveRemindClickListener saveListener) {

		this.saveListener = saveListener;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
