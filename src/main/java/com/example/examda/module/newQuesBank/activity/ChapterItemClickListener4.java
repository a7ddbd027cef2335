/*
 * Handles a tap on a ChapterTreeAdapter row. It stores the row as the activity's selection and
 * filter class, shows its title, refreshes the note list and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.entitys.ClassNode;

class ChapterItemClickListener4 implements View.OnClickListener {

	final ChapterTreeAdapter adapter;
	private final int position;
	private final ClassNode item;
	private final String title;

	ChapterItemClickListener4(ChapterTreeAdapter adapter, int position,
			ClassNode item, String title) {

		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.title = title;
	}

	@Override
	public void onClick(View v) {

		adapter.activity.selectedQuestion = position;
		// Assigned before startRefresh so any note request that follows, which reads
		// activity.classId in doRequest, targets this chapter.
		adapter.activity.classId = item.getClassId();
		adapter.activity.filterView.setText(title);				
		adapter.activity.listView.startRefresh();
		adapter.activity.popupWindow.dismiss();
	}
}
