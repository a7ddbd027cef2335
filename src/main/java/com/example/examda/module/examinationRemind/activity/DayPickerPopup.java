/*
 * Picker popup whose confirmation writes the chosen group text back into the ER02_AddExamination,
 * reached through its DatePickerClickListener.
 */
package com.example.examda.module.examinationRemind.activity;

import android.app.Activity;

import com.example.examda.module.examinationRemind.view.PickerPopup;

class DayPickerPopup extends PickerPopup {

	@Override
	public void onConfirm(String group, String single) {

		// The literal "今天" is stripped before storing, so a choice like "X今天" becomes "X";
		// dateText and dateView then show the same text.
		listener.host.dateText = group.replace("今天", "");
		listener.host.dateView.setText(listener.host.dateText);
	}

	DayPickerPopup(DatePickerClickListener listener, Activity context) {
		super(context);

		this.listener = listener;
	}

	final DatePickerClickListener listener;
}
