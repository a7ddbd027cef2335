/*
 * Opens the protocol screen for a course with category 0, an empty productId and protocolId, and
 * type 1. It is attached to the first status view, which shows for a course that has not expired
 * when its xieyi id is neither 0 nor 1.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.UserCourse;
import com.example.examda.module.review.newActivity.NR04_ProtocolActivity;

/**
 * 协议点击监听
 */
class ProtocolClickListener implements View.OnClickListener {
	final AppliedCourseAdapter adapter;
	private final UserCourse course;

	ProtocolClickListener(AppliedCourseAdapter adapter, UserCourse course) {
		this.adapter = adapter;
		this.course = course;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity.hostActivity,
				NR04_ProtocolActivity.class);
		intent.putExtra("category", 0);
		intent.putExtra("myclassid", course.getMyClassId());
		intent.putExtra("productId", "");
		intent.putExtra("protocolId", "");
		intent.putExtra("type", 1);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.activity.startActivity(intent);
	}
}
