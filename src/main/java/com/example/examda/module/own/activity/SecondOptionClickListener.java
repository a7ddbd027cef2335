/*
 * Remove button for the second feedback image; it calls removeImage with index 1 on the feedback
 * activity.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 移除第二张图片
 * 
 */
class SecondOptionClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	SecondOptionClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.removeImage(1);
	}
}
