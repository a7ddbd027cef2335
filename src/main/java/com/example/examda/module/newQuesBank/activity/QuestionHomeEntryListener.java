/*
 * On a click, when checkLogin("") returns false, parses the advert's link as a JSON object and
 * passes its "type" and "data" values to appSession.jumpTo; any exception from parsing or jumping
 * is caught and the click does nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.entitys.Advert;

import org.json.JSONObject;

class QuestionHomeEntryListener implements View.OnClickListener {

	QuestionHomeEntryListener(NQ01_QuestionHomeActivity activity, Advert advert) {
		this.activity = activity;
		entity = advert;
	}

	@Override
	public void onClick(View v) {
		if (!activity.checkLogin("")) {
			JSONObject object;
			try {
				object = new JSONObject(entity.getLink());
				activity.appSession.jumpTo(activity.hostActivity, object.optInt("type"), object.optString("data"), 0);
			} catch (Exception e) {
			}
		}
	}

	final NQ01_QuestionHomeActivity activity;
	private final Advert entity;
}
