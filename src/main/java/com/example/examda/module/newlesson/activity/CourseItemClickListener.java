/*
 * Decides what tapping an applied-course row does, from the course's xieyi id, expiry, zhuHeTf and
 * whether a new class id exists.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.review.entitys.UserCourse;
import com.example.examda.module.review.newActivity.NR05_VIPIamelloseActivity;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.view.dialog.DialogHelper;

/**
 * 课程项点击监听
 */
class CourseItemClickListener implements View.OnClickListener {
	final AppliedCourseAdapter adapter;
	private final UserCourse course;
	/**
	 * Computed in getChildView from null, "", "0" and "null" new class ids, so this listener does
	 * not repeat the check.
	 */
	private final boolean isNewMyClassIdNull;

	CourseItemClickListener(AppliedCourseAdapter adapter, UserCourse course,
			boolean isNewMyClassIdNull) {
		this.adapter = adapter;
		this.course = course;
		this.isNewMyClassIdNull = isNewMyClassIdNull;
	}

	@Override
	public void onClick(View view) {
		// Taps do nothing when the xieyi id is 0 or the course has expired; those rows show the
		// sign view or the relearn button instead.
		if (course.getXieyiId() == 0 || course.getIsExpire() != 0) {
			return;
		}
		// A course with zhuHeTf 1 opens the VIP screen with its id and name, whatever its new
		// class id.
		if(course.getZhuHeTf() == 1) {
			Intent intent = new Intent(adapter.activity.hostActivity,
					NR05_VIPIamelloseActivity.class);
			intent.putExtra("myclassid", course.getMyClassId());
			intent.putExtra("myClassName", course.getMyClassName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
		} else if (isNewMyClassIdNull) {
			Intent intent = new Intent(adapter.activity.hostActivity,
					NR10_CourseDetailsActivity.class);
			intent.putExtra("free", 0);
			intent.putExtra("courseId", course.getMyClassId());
			intent.putExtra("myclassid", "0");
			intent.putExtra("teacherid", "0");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
		} else {
			// With a newer class, a cancelable two-button dialog lets the user open the new class
			// (confirm) or the current one (cancel).
			DialogHelper.showTwoButtonResDefault(
					adapter.activity.getParent(), R.string.common_dialog_title,
					adapter.activity.getString(R.string.course_item_click_listener_dialog_message),
					R.string.course_item_click_listener_dialog_button, R.string.course_item_click_listener_dialog_button_2, new CourseConfirmListener(this, course),
					new CourseCancelListener(this, course)).setCancelable(true);
		}
	}
}
