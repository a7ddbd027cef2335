package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 移除第三张图片
 * 
 */
class ThirdOptionClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	ThirdOptionClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Removes the image at slot 2.
		activity.removeImage(2);
	}
}
