/*
 * Clears the loaded flag and restores the exam_remind title, so the next toggle click recomputes
 * candidates. Checkbox visibility and checks are left alone.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

class ResetRemindListener implements View.OnClickListener {
	final ExamRemindToggleListener owner;

	ResetRemindListener(ExamRemindToggleListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.calendar.loaded = false;
		owner.calendar.timeText.setText(owner.calendar.getResources().getString(
				R.string.exam_remind));
	}
}
