/*
 * Click handler that opens E05_CaptureActivity directly, with no login check and no analytics
 * event.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E05_CaptureActivity;

class OpenCaptureClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	OpenCaptureClickListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.hostActivity, E05_CaptureActivity.class));
	}
}
