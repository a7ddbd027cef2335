/*
 * Select-all toggle for the download list: if any item is unticked it ticks every item, otherwise
 * it unticks them all.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

class DownloadSelectAllListener implements OnClickListener {
	
	final D03_DownloadActivity activity;

	DownloadSelectAllListener(D03_DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adapter.setAllChecked(activity.adapter.hasUncheckedItems());
	}

}
