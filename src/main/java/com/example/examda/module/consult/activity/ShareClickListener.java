/*
 * Opens the share dialog for C18_Special with the title, summary and picture path from its
 * starting intent, plus the class id and loaded flag set on load; ShareViewListener handles the
 * dialog's selection.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements View.OnClickListener {
	final C18_Special activity;

	ShareClickListener(C18_Special c18_Special) {
		this.activity = c18_Special;
	}

	@Override
	public void onClick(View v) {
		this.activity.appSession.name = "650";
		this.activity.appSession.imageUrl = "新闻分享";
		new ShareHelper().showShareDialog(this.activity.hostActivity,
				this.activity.getIntent().getStringExtra("title"),
				this.activity.getIntent().getStringExtra("summary"),
				this.activity.classId,
				this.activity.getIntent().getStringExtra("picPath"),
				new ShareViewListener(this), this.activity.loaded);
	}
}
