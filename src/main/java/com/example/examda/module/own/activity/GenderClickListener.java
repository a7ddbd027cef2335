/*
 * Opens O11_SetGenderActivity with request code 5; after a successful save, GenderUpdateTask
 * returns the value in a sex extra with RESULT_OK.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class GenderClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    GenderClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, O11_SetGenderActivity.class);
		activity.startActivityForResult(intent, 5);
	}
}
