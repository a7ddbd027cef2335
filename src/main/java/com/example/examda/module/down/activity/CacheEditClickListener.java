/*
 * Toggles edit mode on the chapter cache screen and redraws the edit bar; leaving edit mode clears
 * every tick, so no old selection carries into the next edit.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CacheEditClickListener implements OnClickListener {
	final D02_TowOfflineCachingActivity activity;
	
	CacheEditClickListener(D02_TowOfflineCachingActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.editMode = !activity.editMode;
		activity.updateEditBar();
		if (!activity.editMode) {
			activity.adapter.setAllChecked(false);
		}
	}
}
