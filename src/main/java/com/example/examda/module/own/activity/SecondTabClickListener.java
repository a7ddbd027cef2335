/*
 * Tapping the second feedback image slot calls pickImage with index 1, the slot of the second
 * image.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 第二张图片点击更新事件
 * 
 */
class SecondTabClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	SecondTabClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.pickImage(1);
	}
}
