/*
 * Opens course details for the course's new class id, with free 0 and "0" for myclassid and
 * teacherid. It is the first button of the dialog in CourseItemClickListener, and it differs from
 * CourseCancelListener only in which id goes into courseId.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.UserCourse;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;

/**
 * 课程更新确认监听
 */
class CourseConfirmListener implements View.OnClickListener {
	final CourseItemClickListener parentListener;
	private final UserCourse course;

	CourseConfirmListener(CourseItemClickListener parentListener,
			UserCourse course) {
		this.parentListener = parentListener;
		this.course = course;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(parentListener.adapter.activity.hostActivity,
				NR10_CourseDetailsActivity.class);
		intent.putExtra("free", 0);
		intent.putExtra("courseId", course.getNewMyClassId());
		intent.putExtra("myclassid", "0");
		intent.putExtra("teacherid", "0");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		parentListener.adapter.activity.startActivity(intent);
	}
}
