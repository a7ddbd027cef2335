/*
 * Handles the relearn button. It acts only when isExpire is exactly 1 and the relearn code is not
 * 0, and then opens the apply-relearn screen with type 1 and the course's myClassId.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.relearn.activity.RL01_ApplyRelearnedActivity;
import com.example.examda.module.review.entitys.UserCourse;

/**
 * 重修点击监听
 */
class RelearnClickListener implements View.OnClickListener {
	final AppliedCourseAdapter adapter;
	private final UserCourse course;

	RelearnClickListener(AppliedCourseAdapter adapter, UserCourse course) {
		this.adapter = adapter;
		this.course = course;
	}

	@Override
	public void onClick(View view) {
		// The adapter shows this button for any nonzero isExpire, but only 1 gets past this check.
		if (course.getIsExpire() != 1) {
			return;
		}
		switch (course.getRelearn()) {
		case 0:
			break;
		default:
			Intent intent = new Intent(adapter.activity.hostActivity,
					RL01_ApplyRelearnedActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("id", course.getMyClassId());
			adapter.activity.startActivity(intent);
			break;
		}
	}
}
