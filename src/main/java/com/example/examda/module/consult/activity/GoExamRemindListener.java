/*
 * Success-dialog action that opens ER04_ExaminationRemind and then finishes the calendar screen,
 * so going back from the remind list does not return to the calendar.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.examinationRemind.activity.ER04_ExaminationRemind;

class GoExamRemindListener implements View.OnClickListener {
	final ExamRemindToggleListener owner;

	GoExamRemindListener(ExamRemindToggleListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.calendar.hostActivity,
				ER04_ExaminationRemind.class);
		owner.calendar.startActivity(intent);
		owner.calendar.finish();
	}
}
