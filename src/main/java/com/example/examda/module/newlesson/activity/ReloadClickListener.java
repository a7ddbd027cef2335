/*
 * A click asks appSession to reload, using the host activity; the listener holds no state beyond
 * the activity.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final NL04_MyCourseListActivity activity;

	ReloadClickListener(NL04_MyCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.appSession.reload(activity.hostActivity);
	}
}
