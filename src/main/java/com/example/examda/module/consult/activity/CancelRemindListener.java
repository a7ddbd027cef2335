/*
 * Cancel button of the save-success dialog: it resets the calendar's remind toggle, so the next
 * click rebuilds the candidate reminders from scratch.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;

class CancelRemindListener implements View.OnClickListener {
	final ExamRemindToggleListener owner;

	CancelRemindListener(ExamRemindToggleListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The boxes are unchecked as well as hidden, because the save click reads isChecked
		// without looking at visibility, so a hidden box would still be counted.
		owner.calendar.loaded = false;
		owner.calendar.timeText.setText(owner.calendar.getResources().getString(
				R.string.exam_remind));
		owner.calendar.reminderCheckBox1.setVisibility(View.INVISIBLE);
		owner.calendar.reminderCheckBox2.setVisibility(View.INVISIBLE);
		owner.calendar.reminderCheckBox3.setVisibility(View.INVISIBLE);
		owner.calendar.reminderCheckBox1.setChecked(false);
		owner.calendar.reminderCheckBox2.setChecked(false);
		owner.calendar.reminderCheckBox3.setChecked(false);
	}
}
