package com.example.examda.module.newlesson.activity;

import android.widget.RadioGroup;

/**
 * Passes the newly checked radio id straight to selectTab as the tab.
 */
class CourseTabCheckListener implements RadioGroup.OnCheckedChangeListener {

	final NL04_MyCourseListActivity activity;

	CourseTabCheckListener(NL04_MyCourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectTab(checkedId);
	}
}
