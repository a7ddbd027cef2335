/*
 * Button listener that does nothing, used where a dialog needs a button with no further action.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final ExamRemindToggleListener owner;

	NoOpClickListener(ExamRemindToggleListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
