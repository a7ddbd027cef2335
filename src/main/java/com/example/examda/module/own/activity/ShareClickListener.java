/*
 * Click handler on O04_PublicWebActivity. It calls ShareHelper.openCustomerService with 2 and the
 * intent's title extra, and passes null for the last two arguments.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements android.view.View.OnClickListener {
	final O04_PublicWebActivity activity;

    ShareClickListener(O04_PublicWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().openCustomerService(activity.hostActivity, 2, activity.getIntent().getStringExtra("title"), null, null);
	}
}
