/*
 * Opens the protocol signing screen for a course, with category 0 and an empty productId and
 * protocolId. It is attached to the second status view, which shows when the course has not
 * expired and its xieyi id is 0.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.entitys.UserCourse;
import com.example.examda.module.review.newActivity.NR03_SignProtocolActivity;

/**
 * 签署协议点击监听
 */
class SignProtocolClickListener implements View.OnClickListener {
	final AppliedCourseAdapter adapter;
	private final UserCourse course;

	SignProtocolClickListener(AppliedCourseAdapter adapter, UserCourse course) {
		this.adapter = adapter;
		this.course = course;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(adapter.activity.hostActivity,
				NR03_SignProtocolActivity.class);
		intent.putExtra("category", 0);
		intent.putExtra("myclassid", course.getMyClassId());
		intent.putExtra("productId", "");
		intent.putExtra("protocolId", "");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.activity.startActivity(intent);
	}
}
