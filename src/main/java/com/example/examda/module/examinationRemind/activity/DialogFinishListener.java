/*
 * Dialog button handler that finishes the ER02_AddExamination reached through its
 * SiteTimeCallback; that callback uses it when a forced refresh finds no date.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DialogFinishListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		callback.host.finish();
	}
	
	DialogFinishListener(SiteTimeCallback callback) {
		this.callback = callback;
	}
	
	final SiteTimeCallback callback;
}
