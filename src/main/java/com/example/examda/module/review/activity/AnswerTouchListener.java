/*
 * Toggles a comment's selection when its checkbox is pressed. It acts on the press itself rather
 * than on the release.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

class AnswerTouchListener implements View.OnTouchListener {
	
	private final AnswerViewHolder holder;
	
	private final int position;

	final AnswerListAdapter adapter;

	AnswerTouchListener(AnswerListAdapter adapter, AnswerViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				holder.revertBox.setChecked(!holder.revertBox.isChecked());
				adapter.answers.get(position).setRevert(holder.revertBox.isChecked());
				
				adapter.activity.updateDeleteButton();
				
				adapter.notifyDataSetChanged();
				
				break;
		}
		
		// Returning true consumes every touch, so the checkbox's own click handling never runs and
		// only the toggle on ACTION_DOWN takes effect.
		return true;
	}
}
