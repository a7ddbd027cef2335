/*
 * Confirm-button handler for the can_not_reset alert shown by SaveRemindClickListener; its onClick
 * does nothing, so the screen stays open.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class NoOpWarnClickListener implements View.OnClickListener{

	final SaveRemindClickListener saveListener;

	NoOpWarnClickListener(SaveRemindClickListener saveListener) {

		this.saveListener = saveListener;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
