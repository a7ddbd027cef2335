/*
 * Opens customer service through ShareHelper.openCustomerService, passing the about screen, the
 * value 1, a resource text and two nulls.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

/**
 * 在线客服
 * 
 */
class ShareWeChatClickListener implements View.OnClickListener
{
	final O07_AboutActivity activity;

	ShareWeChatClickListener(O07_AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		ShareHelper shareHelper = new ShareHelper();
		shareHelper.openCustomerService(activity.hostActivity,
				1,
				activity.getString(R.string.share_we_chat_click_listener_text), null, null);
	}
}
