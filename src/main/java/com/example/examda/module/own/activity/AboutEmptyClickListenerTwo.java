/*
 * A second about-screen click listener whose onClick is also empty, so taps on its view are
 * ignored.
 */
package com.example.examda.module.own.activity;

import android.view.View;

/**
 * 空点击事件
 * 
 */
class AboutEmptyClickListenerTwo implements View.OnClickListener
{
	final O07_AboutActivity activity;

	AboutEmptyClickListenerTwo(O07_AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}
}
