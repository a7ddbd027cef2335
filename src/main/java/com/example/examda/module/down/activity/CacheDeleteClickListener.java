/*
 * Handles the delete button on the chapter cache screen: when any lesson is ticked, the adapter
 * removes the ticked records and the screen refreshes so the list rereads what is left; otherwise
 * a toast is shown.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class CacheDeleteClickListener implements OnClickListener {

	final D02_TowOfflineCachingActivity activity;

	CacheDeleteClickListener(D02_TowOfflineCachingActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		if (activity.adapter.hasCheckedChildren()) {
			activity.adapter.saveSelected();
			activity.refresh();
		} else {
			ToastUtil
					.showToastById(activity.hostActivity, R.string.cache_delete_click_listener_toast);
		}
	}
}
