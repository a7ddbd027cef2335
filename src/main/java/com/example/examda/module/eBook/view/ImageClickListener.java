/*
 * Opens E04_CoolViewActivity through launchWithUrls, passing the getter's activity, a string
 * resource, the value 0 and the image url captured when the listener was made.
 */
package com.example.examda.module.eBook.view;

import android.view.View;

import com.example.examda.R;
import com.example.examda.activity.E04_CoolViewActivity;

class ImageClickListener implements View.OnClickListener {
	final HtmlImageGetter owner;
	private final String url;

	ImageClickListener(HtmlImageGetter htmlImageGetter, String url) {
		this.owner=htmlImageGetter;
		this.url = url;
	}

	@Override
	public void onClick(View arg0) {
		E04_CoolViewActivity.launchWithUrls(owner.activity, owner.activity.getString(R.string.image_click_listener_text), 0, url);
	}
}
