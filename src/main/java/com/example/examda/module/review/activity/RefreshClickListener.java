/*
 * Sends task 4 unless isExpanded is already set. ReviewListCallback sets that flag after a
 * successful task 4, so later taps only show the tip toast.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class RefreshClickListener implements View.OnClickListener
{

	final R22_MoreComments activity;

	RefreshClickListener(R22_MoreComments activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (!activity.isExpanded)
			activity.networkManager.load(4, activity.requestCallback);
		else
			ToastUtil.showToastById(activity.hostActivity, R.string.msg_change_title_tips);
	}
}
