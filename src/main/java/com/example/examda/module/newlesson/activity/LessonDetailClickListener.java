/*
 * On click, sets the activity's lastTab to 2 and restarts request 1 with the activity's own
 * network callback.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class LessonDetailClickListener implements View.OnClickListener {
	final NL01_LessonDetailActivity activity;

	LessonDetailClickListener(NL01_LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.lastTab = 2;
		activity.networkManager.start(1,
				activity.networkCallback);
	}
}
