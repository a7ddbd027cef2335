/*
 * Marks the tapped grade as selected by copying its id into activity.myClassId, then redraws the
 * adapter so the highlight moves.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class CategoryClickListener implements View.OnClickListener{
	final CategoryAdapter adapter;
	private final int position;
	
	CategoryClickListener(CategoryAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.myClassId = adapter.activity.grades.get(position).getId();
		adapter.notifyDataSetChanged();
	}
	

}
