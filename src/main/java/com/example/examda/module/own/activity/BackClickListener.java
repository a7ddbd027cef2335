/*
 * Back-button listener that closes the activity held by the given FeedbackHandler when tapped.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 返回
 * 
 */
class BackClickListener implements View.OnClickListener
{
	final FeedbackHandler host;

	BackClickListener(FeedbackHandler host)
	{
		this.host = host;
	}

	@Override
	public void onClick(View v)
	{
		host.activity.finish();
	}
}
