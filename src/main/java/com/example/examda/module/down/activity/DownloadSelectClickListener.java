/*
 * Select toggle for the download list that relies on the adapter's isAllSelected: when everything
 * is selected it deselects all, otherwise it selects all.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DownloadSelectClickListener implements OnClickListener {
	final D03_DownloadActivity activity;

	DownloadSelectClickListener(D03_DownloadActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.adapter.isAllSelected()) {
			activity.adapter.deselectAll();
		} else {
			activity.adapter.selectAll();
		}
	}
}
