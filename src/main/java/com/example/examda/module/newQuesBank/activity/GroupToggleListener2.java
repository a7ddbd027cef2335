/*
 * Handles a click on a group row's expand area by forwarding the row's position, its arrow icon
 * and the expanded state captured at bind time to the adapter's toggleGroup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * 课程下拉的收起与打开 */
class GroupToggleListener2 implements View.OnClickListener {
	final BattleListAdapter adapter;

	private final int groupPosition;
	/**
	 * Fixed when the row is bound; true makes the click collapse the group, false makes it expand.
	 */
	private final boolean expanded;
	private final GroupViewHolder4 holder;

	// SYSTEM ***************************************************************************************** SYSTEM

	/**
	 * 课程下拉的收起与打开 */
	GroupToggleListener2(BattleListAdapter adapter, boolean expanded, int groupPosition, GroupViewHolder4 holder) {
		this.adapter = adapter;

		this.expanded = expanded;
		this.groupPosition = groupPosition;
		this.holder = holder;
	}



	// INTERFACE ***************************************************************************************** INTERFACE

	/**
	 * 点击动作 */
	@Override
	public void onClick(View v) {
		adapter.toggleGroup(expanded, groupPosition, holder.arrowIcon);
	}

}
