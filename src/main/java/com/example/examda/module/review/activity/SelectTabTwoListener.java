/*
 * Switches the course screen to tab 2 and redraws the tab buttons. DownloadTask later uses this
 * index to choose which url to queue.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class SelectTabTwoListener implements View.OnClickListener {
	
	private final R18_DlgTriggerEditActivity activity;

	SelectTabTwoListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabIndex = 2;
		activity.updateTabButtons();
	}
}
