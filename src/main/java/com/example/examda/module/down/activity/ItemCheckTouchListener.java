/*
 * Flips a class row's checkbox by hand on touch-down and writes the state to the item at the bound
 * position. It then refreshes the activity's buttons and the list.
 */
package com.example.examda.module.down.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ItemCheckTouchListener implements OnTouchListener {

	final OfflineCachingAdapter adapter;
	private final ItemViewHolder holder;
	private final int position;

	ItemCheckTouchListener(OfflineCachingAdapter aListAdapter,
			ItemViewHolder holder, int aPosition) {
		this.adapter = aListAdapter;
		this.holder = holder;
		this.position = aPosition;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning true consumes every event, so the CheckBox does not toggle itself a second
		// time.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN: {
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			adapter.items.get(position).setChecked(holder.checkBox.isChecked());
			adapter.activity.updateButtons();
			adapter.notifyDataSetChanged();
			break;
		}
		}
		return true;
	}
}
