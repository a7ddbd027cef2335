/*
 * Delete button on the download screen; it passes straight to the adapter's deleteSelected and
 * does no selection check of its own.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DownloadDeleteClickListener implements OnClickListener {
	final D03_DownloadActivity activity;

	DownloadDeleteClickListener(D03_DownloadActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.deleteSelected();
	}
}
