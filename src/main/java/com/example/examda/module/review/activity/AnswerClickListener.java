/*
 * Toggles one comment's selection when its row is tapped in edit mode, then refreshes the delete
 * button and the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {
	
	private final AnswerViewHolder holder;
	
	private final int position;
	
	final AnswerListAdapter adapter;

	AnswerClickListener(AnswerListAdapter adapter, AnswerViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		holder.revertBox.setChecked(! holder.revertBox.isChecked());
		// The box is read after it is flipped, so the entry stores the new state.
		adapter.answers.get(position).setRevert(holder.revertBox.isChecked());
		
		adapter.activity.updateDeleteButton();
		
		adapter.notifyDataSetChanged();
	}
}
