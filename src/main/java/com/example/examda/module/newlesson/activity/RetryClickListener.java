/*
 * A retry click on the applied-course screen asks appSession to reload using the host activity.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final NL05_AppliedCourseActivity activity;

	RetryClickListener(NL05_AppliedCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.appSession.reload(activity.hostActivity);
	}
}
