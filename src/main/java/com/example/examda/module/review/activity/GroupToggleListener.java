/*
 * Toggles one chapter group using the state captured when its row was bound. An expanded group
 * collapses, and any other group expands.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class GroupToggleListener implements View.OnClickListener
{

	private final boolean expanded;
	private final int position;
	final ChapterExpandableAdapter adapter;

	GroupToggleListener(ChapterExpandableAdapter adapter,
			boolean isExpanded, int groupPosition)
	{
		this.adapter = adapter;
		this.expanded = isExpanded;
		this.position = groupPosition;
	}

	@Override
	public void onClick(View v)
	{
		if (expanded)
		{
			adapter.activity.listView.collapseGroup(position);
		}else{
			adapter.activity.listView.expandGroup(position);
		}
	}
}
