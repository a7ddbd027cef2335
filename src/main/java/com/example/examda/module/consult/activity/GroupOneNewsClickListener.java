/*
 * Click handler for one news row in the sign-up list built by ExamCalendHandler. It opens
 * IF02_NewsDetailActivity for one child of one schedule group.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.entitys.ExamSchedule;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;

import java.util.List;

class GroupOneNewsClickListener implements View.OnClickListener {
	final ExamCalendHandler owner;
	/**
	 * Raw list of schedule items; each access casts to ExamSchedule, so any other entry type
	 * throws on click.
	 */
	private final List items;
	private final int groupIndex;
	private final int childIndex;

	GroupOneNewsClickListener(ExamCalendHandler owner,
			List items, int groupIndex, int childIndex) {
		super();
		this.owner = owner;
		this.items = items;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}

	@Override
	public void onClick(View v) {
		// The child is looked up again by groupIndex and childIndex on every click, so both
		// indices must still fit the list. Its id, title, summary and picPath go as extras under
		// those key names.
		Intent intent = new Intent(owner.calendar.hostActivity,
				IF02_NewsDetailActivity.class);
		intent.putExtra(
				"id",
				((ExamSchedule) items
						.get(groupIndex)).getChildren().get(
						childIndex).getId());
		intent.putExtra(
				"title",
				((ExamSchedule) items
						.get(groupIndex)).getChildren().get(
						childIndex).getTitle());
		intent.putExtra(
				"summary",
				((ExamSchedule) items
						.get(groupIndex)).getChildren().get(
						childIndex).getSummary());
		intent.putExtra(
				"picPath",
				((ExamSchedule) items
						.get(groupIndex)).getChildren().get(
						childIndex).getPicPath());
		owner.calendar.startActivity(intent);
	}
}
