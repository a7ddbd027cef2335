/*
 * Remove button for the first feedback image; it calls removeImage with index 0 on the feedback
 * activity.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 移除第一张图片
 * 
 */
class FirstOptionClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	FirstOptionClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.removeImage(0);
	}
}
