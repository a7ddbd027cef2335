/*
 * Toggles edit mode on the download screen and calls updateViews so the screen redraws for the new
 * mode; ticks are left as they are.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DownloadEditClickListener implements OnClickListener {
	final D03_DownloadActivity activity;

	DownloadEditClickListener(D03_DownloadActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.updateViews();
	}
}
