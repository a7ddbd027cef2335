/*
 * A click opens the default share dialog with the own-course title and the share-app text, passing
 * null for both remaining arguments.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.wxapi.ShareHelper;

class ShareClickListener implements View.OnClickListener {

	final NL04_MyCourseListActivity activity;

	ShareClickListener(NL04_MyCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareHelper().showShareDialogDefault(activity.hostActivity, activity.getString(R.string.own_course), activity.getString(R.string.share_profession_app), null, null);
	}
}
