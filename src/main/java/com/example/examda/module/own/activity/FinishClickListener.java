/*
 * Done-button listener that closes the activity held by the given FeedbackHandler when tapped.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 完成
 * 
 */
class FinishClickListener implements View.OnClickListener
{
	final FeedbackHandler host;

	FinishClickListener(FeedbackHandler host)
	{
		this.host = host;
	}

	@Override
	public void onClick(View v)
	{
		host.activity.finish();
	}
}
