/*
 * Works as a select-all toggle: if any lesson is unticked, all chapters and lessons get ticked;
 * otherwise all get unticked.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CacheSelectAllClickListener implements OnClickListener {

	final D02_TowOfflineCachingActivity activity;

	CacheSelectAllClickListener(D02_TowOfflineCachingActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		boolean isChecked = activity.adapter.hasUncheckedChildren();
		activity.adapter.setAllChecked(isChecked);
	}
}
