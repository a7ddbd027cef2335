/*
 * Handles a tap on a chapter row, using the expanded state captured when the row was bound.
 */
package com.example.examda.module.down.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.examda.module.down.entitys.ClassGroup;

class GroupClickListener implements OnClickListener {
	final ExpandableCacheAdapter adapter;
	private final boolean expanded;
	private final GroupViewHolder holder;
	private final ClassGroup group;
	private final int position;

	GroupClickListener(ExpandableCacheAdapter adapter,
			boolean expanded, GroupViewHolder holder,
			ClassGroup group, int position) {
		this.adapter = adapter;
		this.expanded = expanded;
		this.holder = holder;
		this.group = group;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// An expanded chapter toggles its tick in edit mode and collapses outside it. A collapsed
		// chapter is expanded in either mode. So in edit mode, tapping a collapsed row changes no
		// ticks, and an expanded row cannot be collapsed from here.
		if (expanded) {
			if (adapter.activity.editMode) {
				holder.checkBox
						.setChecked(!holder.checkBox.isChecked());
				group.setChecked(holder.checkBox.isChecked());
				adapter.setGroupChecked(
						adapter.groups.get(position)
								.getChapterId(),
						holder.checkBox.isChecked());
			} else {
				adapter.activity.expandableList.collapseGroup(position);
			}
		} else {
			adapter.activity.expandableList.expandGroup(position);
		}
	}
}
