package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 第三张图片点击更新事件
 * 
 */
class ThirdTabClickListener implements View.OnClickListener
{
	final O06_FeedbackActivity activity;

	ThirdTabClickListener(O06_FeedbackActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Index 2 selects the third image slot.
		activity.pickImage(2);
	}
}
