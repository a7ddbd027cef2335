/*
 * Flips a chapter's checkbox by hand on touch-down and stores the new state on the chapter. It
 * then pushes that state to all of the chapter's lessons through setGroupChecked, which also
 * refreshes the buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.example.examda.module.down.entitys.ClassGroup;

class GroupCheckTouchListener implements OnTouchListener {
	final ExpandableCacheAdapter adapter;
	private final GroupViewHolder holder;
	private final ClassGroup group;
	private final int position;

	GroupCheckTouchListener(ExpandableCacheAdapter adapter,
			GroupViewHolder holder, ClassGroup group, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.group = group;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true for every event keeps the CheckBox from toggling itself, so only this
		// ACTION_DOWN flip counts.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			group.setChecked(holder.checkBox.isChecked());
			adapter.setGroupChecked(adapter.groups
					.get(position).getChapterId(), holder.checkBox.isChecked());
			break;
		}
		}
		return true;
	}
}
