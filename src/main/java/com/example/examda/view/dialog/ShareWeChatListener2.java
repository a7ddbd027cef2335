package com.example.examda.view.dialog;

import android.app.Activity;
import android.view.View;

import com.example.examda.wxapi.ShareHelper;

/**
 * Same as ShareWeChatListener but passes mode 2 to openCustomerService, with the stored text and
 * two null arguments, then dismisses DialogHelper.currentDialog.
 */
class ShareWeChatListener2 implements View.OnClickListener {

	private final Activity activity;
	private final String text;

	ShareWeChatListener2(Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().openCustomerService(activity, 2, text, null, null);
		DialogHelper.currentDialog.dismiss();
	}
}
