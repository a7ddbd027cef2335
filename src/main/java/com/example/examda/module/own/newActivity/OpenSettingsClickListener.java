/*
 * Click handler that opens O05_SettingsActivity directly, with no login check and no analytics
 * event.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O05_SettingsActivity;

class OpenSettingsClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	OpenSettingsClickListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.hostActivity, O05_SettingsActivity.class));
	}
}
