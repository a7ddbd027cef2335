/*
 * Opens O04_PublicWebActivity with an empty title, the help URL taken from ApiConfig and type 0 as
 * extras.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.api.ApiConfig;

/**
 * 打开公共网页
 * 
 */
class OpenPublicWebClickListener implements View.OnClickListener
{
	final O07_AboutActivity activity;

	OpenPublicWebClickListener(O07_AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity.hostActivity, O04_PublicWebActivity.class);
		// 跳转到标题为空的页面
		i.putExtra("title", "");
		i.putExtra(
				"url",
				new ApiConfig().urlZhaopinHelp);

		i.putExtra("type", 0);
		activity.startActivity(i);
	}
}
