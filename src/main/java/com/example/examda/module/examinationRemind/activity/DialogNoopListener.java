/*
 * Dialog button handler with an empty onClick; SiteTimeCallback attaches it to the force-refresh
 * date notice.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DialogNoopListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	}
	
	DialogNoopListener(SiteTimeCallback callback) {
		this.callback = callback;
	}
	
	final SiteTimeCallback callback;
}
