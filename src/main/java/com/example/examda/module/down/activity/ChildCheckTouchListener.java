/*
 * Flips a lesson's checkbox by hand on touch-down and copies the new state into the lesson entity.
 * It then recomputes whether the lesson's chapter is fully ticked and refreshes the activity's
 * buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.example.examda.module.down.entitys.DownloadEntity;

class ChildCheckTouchListener implements OnTouchListener {
	final ExpandableCacheAdapter adapter;
	private final ChildViewHolder holder;
	private final DownloadEntity child;
	private final int position;

	ChildCheckTouchListener(ExpandableCacheAdapter adapter,
			ChildViewHolder holder, DownloadEntity child, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.child = child;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts, so a tap toggles once. Returning true for every event keeps the
		// CheckBox from toggling itself as well.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			child.setChecked(holder.checkBox.isChecked());
			adapter.groups.get(position).setChecked(
					adapter.isGroupAllChecked(adapter.groups
							.get(position).getChapterId()));
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
			break;
		}
		}
		return true;
	}
}
