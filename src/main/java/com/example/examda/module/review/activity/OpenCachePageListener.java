/*
 * Opens the download cache page from the course screen. Unlike DownloadTask, it does not finish
 * the course screen, which stays underneath.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.down.activity.D04_CachePublicActivity;

class OpenCachePageListener implements View.OnClickListener {
	private final R18_DlgTriggerEditActivity activity;

	OpenCachePageListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity
				.startActivity(new Intent(activity.hostActivity,D04_CachePublicActivity.class));
	}
}
