/*
 * Opens the target of one banner. Its link string is parsed as JSON with an integer "type" and a
 * string "data", and both are passed to the session's navigateTo.
 */
package com.example.examda.module.own.newActivity;

import android.view.View;

import com.example.examda.entitys.Advert;

import org.json.JSONObject;

class BannerClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	private final Advert item;

	BannerClickListener(NO09_MyPronActivity activity, Advert item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Any parse or navigation exception is swallowed, so a malformed link makes the click do
		// nothing.
		try {
			JSONObject json = new JSONObject(item.getLink());
			int type = json.optInt("type");
			String data = json.optString("data");
			activity.appSession.navigateTo(activity.hostActivity, type, data, 0);
		} catch (Exception e) {

		}
	}
}
