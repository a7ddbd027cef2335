/*
 * Each click creates a new ShareHelper and passes the stored activity and text to
 * openCustomerService; the dialog is dismissed only after that call returns.
 */
package com.example.examda.view.dialog;

import android.app.Activity;
import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Calls ShareHelper.openCustomerService with mode 1 and the given text, then closes
 * DialogHelper.currentDialog.
 */
class ShareWeChatListener implements View.OnClickListener {

	private final Activity activity;
	private final String text;

	ShareWeChatListener(Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// The last two arguments are always null here.
		new ShareHelper().openCustomerService(activity, 1, text, null, null);
		DialogHelper.currentDialog.dismiss();
	}
}
