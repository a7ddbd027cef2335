/*
 * On each tap, builds a fresh DayPickerPopup and stores it in the host's dayPicker field. It
 * preselects the host's current dateText and shows the popup at the bottom of the window. Because
 * the popup is new on each tap, the preselection reflects the latest value DayPickerPopup wrote
 * back.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.Gravity;
import android.view.View;

class DatePickerClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		host.dayPicker = new DayPickerPopup(this, host.hostActivity);
		host.dayPicker.setDefault(host.dateText);
		host.dayPicker.showAtLocation(host.anchorView, Gravity.BOTTOM, 0, 0);
	}

	DatePickerClickListener(ER02_AddExamination examination) {
		this.host = examination;
	}

	final ER02_AddExamination host;
}
