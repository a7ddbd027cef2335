/*
 * Opens E11_SelectCityActivity with type extra 1 when tapped. The calendar stays open underneath,
 * unlike with the remind-list action, which finishes it.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class OpenCitySelectListener implements View.OnClickListener {
	final C09_ExamCalend calendar;

	OpenCitySelectListener(C09_ExamCalend calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(calendar.hostActivity, E11_SelectCityActivity.class);
		intent.putExtra("type", 1);
		calendar.startActivity(intent);
	}
}
