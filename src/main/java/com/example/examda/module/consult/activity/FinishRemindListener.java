/*
 * Button listener for the save-failure dialog; it closes the calendar screen by calling finish
 * through the owning toggle listener.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class FinishRemindListener implements View.OnClickListener {
	final ExamRemindToggleListener owner;

	FinishRemindListener(ExamRemindToggleListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.calendar.finish();
	}
}
