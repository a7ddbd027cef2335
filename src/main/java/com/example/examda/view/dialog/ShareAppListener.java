/*
 * Each click creates a new ShareHelper, passes the activity to callPhone, and afterwards dismisses
 * the dialog held in DialogHelper.currentDialog.
 */
package com.example.examda.view.dialog;

import android.app.Activity;
import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Calls ShareHelper.callPhone, then closes DialogHelper.currentDialog.
 */
class ShareAppListener implements View.OnClickListener {

	private final Activity activity;

	ShareAppListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().callPhone(activity);
		DialogHelper.currentDialog.dismiss();
	}
}
