/*
 * Switches the course screen to tab 0 and redraws the tab buttons. DownloadTask reads this index
 * to decide which course url to download.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class SelectTabZeroListener implements View.OnClickListener {
	
	private final R18_DlgTriggerEditActivity activity;

	SelectTabZeroListener(R18_DlgTriggerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.tabIndex = 0;
		activity.updateTabButtons();
	}
}
