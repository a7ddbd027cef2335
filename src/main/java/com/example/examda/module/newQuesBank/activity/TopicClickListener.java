/*
 * Click handler for one row of TopicListAdapter. It records the row's position, name and class id
 * on NQ02_ChapterExerciseActivity, clears the type filter, starts request type 2 with the
 * activity's callback and closes the filter popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

class TopicClickListener implements View.OnClickListener {

	final TopicListAdapter adapter;

	private final int position;
	private final String title;
	private final ClassNode topic;

	TopicClickListener(TopicListAdapter topicListAdapter, int position, String title,
			ClassNode topic) {
		adapter = topicListAdapter;
		this.position = position;
		this.title = title;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectedSection = position;
		// The name goes into both sectionCode and categoryId; the adapter matches sectionCode to
		// highlight the row.
		adapter.activity.sectionCode = adapter.activity.categoryId = title;
		adapter.activity.secondId = adapter.activity.thirdId = topic.getClassId();
		// Resets selectedFilterIndex to -1 before the reload, so the load does not carry an earlier type
		// filter.
		adapter.activity.selectedFilterIndex = -1;
		adapter.activity.networkManager.startRequest(2, adapter.activity.requestCallback);
		adapter.activity.filterPopup.dismiss();
	}
}
