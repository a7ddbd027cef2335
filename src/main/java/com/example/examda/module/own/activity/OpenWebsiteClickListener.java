/*
 * Opens a website named by a string resource in an external browser through an ACTION_VIEW intent.
 */
package com.example.examda.module.own.activity;

import com.example.examda.R;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 在浏览器中打开官网
 * 
 */
class OpenWebsiteClickListener implements View.OnClickListener
{
	final O07_AboutActivity activity;

	OpenWebsiteClickListener(O07_AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Uri uri = Uri.parse("http://" + activity.getString(R.string.open_website_click_listener_text));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}
