/*
 * Switches the course screen to tab 1 and redraws the tab buttons. DownloadTask reads this index
 * to choose each course's url.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class SelectTabOneListener implements View.OnClickListener {
	
	private final R18_DlgTriggerEditActivity activity;

	SelectTabOneListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabIndex = 1;
		activity.updateTabButtons();
	}
}
