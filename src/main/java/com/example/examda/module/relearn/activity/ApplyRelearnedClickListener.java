/*
 * Handles the title bar's share button for any click: it opens ShareHelper's customer service with
 * mode 2 and the relearn title.
 */
package com.example.examda.module.relearn.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class ApplyRelearnedClickListener implements View.OnClickListener {
	
	final RL01_ApplyRelearnedActivity activity;
	
	
	ApplyRelearnedClickListener(RL01_ApplyRelearnedActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new ShareHelper().openCustomerService(activity.hostActivity, 2, activity.getString(R.string.relearn_title),null,null);//分享
	}
}
