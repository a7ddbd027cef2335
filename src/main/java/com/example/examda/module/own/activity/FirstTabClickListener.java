/*
 * Tapping the first feedback image slot calls pickImage with index 0, the slot of the first image.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 第一张图片点击更新事件
 * 
 */
class FirstTabClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	FirstTabClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.pickImage(0);
	}
}
