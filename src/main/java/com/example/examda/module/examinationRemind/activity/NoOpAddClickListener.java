/*
 * Click handler for ER02_AddExamination whose onClick does nothing; it stores the activity but
 * never reads it.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class NoOpAddClickListener implements View.OnClickListener{

	final ER02_AddExamination activity;

	NoOpAddClickListener(ER02_AddExamination activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
	
}
