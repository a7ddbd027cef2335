/*
 * First button handler that LoadTask passes to its not-logged-in dialog, paired with
 * LoginClickListener4.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final LoadTask task;

	CancelClickListener2(final LoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		
	}
}
