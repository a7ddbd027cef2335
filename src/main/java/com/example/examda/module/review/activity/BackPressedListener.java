/*
 * Dialog button handler that runs the course screen's back-press handling after a failed download
 * check.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class BackPressedListener implements View.OnClickListener {
	private final CourseListTask task;

	BackPressedListener(CourseListTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View view) {
		task.activity.onBackPressed();
	}
}
