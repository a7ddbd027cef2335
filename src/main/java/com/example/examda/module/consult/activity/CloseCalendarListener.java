/*
 * Click listener that finishes the held C09_ExamCalend, closing that screen when its view is
 * tapped.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class CloseCalendarListener implements View.OnClickListener {
	final C09_ExamCalend calendar;

	CloseCalendarListener(C09_ExamCalend calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		calendar.finish();
	}
}
