/*
 * When a class row other than the current one is tapped, this records its index and id on the
 * activity, redraws the list, and asks the network manager to run request 2.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener{
	final FilterClassAdapter adapter;
	private final int position;
	
	FilterItemClickListener(FilterClassAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// Tapping the row that is already selected does nothing, so the same row never triggers a
		// second fetch.
		if(adapter.activity.gradeIndex != position){
			adapter.activity.gradeIndex = position;
			adapter.activity.classId = adapter.activity.subjects.get(position).getId();
			adapter.notifyDataSetChanged();
			adapter.activity.networkManager.request(2, adapter.activity.requestListener);
		}
	}
	

}
