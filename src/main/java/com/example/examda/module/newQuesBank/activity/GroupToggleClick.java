/*
 * Expands or collapses one group of the activity's expandable list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class GroupToggleClick implements View.OnClickListener {

	GroupToggleClick(ErrorQuesExpandableAdapter owner, boolean isExpand, int parentPosition) {
		this.owner = owner;
		this.isExpand = isExpand;
		this.parentPosition = parentPosition;
	}

	/**
	 * isExpand is the group's state when the row was bound, so a click flips it: false expands and
	 * true collapses.
	 */
	private final boolean isExpand;
	private final int parentPosition;
	final ErrorQuesExpandableAdapter owner;

	@Override
	public void onClick(View v) {
		if (!isExpand) {
			owner.activity.expandListView.expandGroup(parentPosition);
		} else {
			owner.activity.expandListView.collapseGroup(parentPosition);
		}
	}
}
