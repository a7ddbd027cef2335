/*
 * Tapping a lesson's remove panel starts request 4 on the activity's network manager, with an
 * AuditionRemoveHandler holding the lesson's group position and the lesson.
 */
package com.example.examda.module.newlesson.activity;

import android.view.View;

import com.example.examda.module.newlesson.entity.CourseInfo;

/**
 * 从试听列表移除课程
 */
class AuditionRemoveClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the handler can reach the activity and the adapter's groups.
	 */
	final AuditionListAdapter adapter;
	private final int position;
	private final CourseInfo group;

	AuditionRemoveClickListener(AuditionListAdapter adapter,
			int position, CourseInfo group) {
		this.adapter = adapter;
		this.position = position;
		this.group = group;
	}

	@Override
	public void onClick(View view) {
		adapter.activity.networkManager.start(4,
				new AuditionRemoveHandler(this, position, group));
	}
}
