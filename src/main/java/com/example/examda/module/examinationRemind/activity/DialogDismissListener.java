/*
 * Dialog button handler whose onClick does nothing; the SiteTimeCallback it holds is kept but
 * never read here.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	}
	
	DialogDismissListener(SiteTimeCallback callback) {
		this.callback = callback;
	}
	
	final SiteTimeCallback callback;
}
