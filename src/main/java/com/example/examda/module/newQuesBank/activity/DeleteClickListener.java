/*
 * Click handler for a row's delete panel: each click starts a new HttpRequest that runs a
 * DeleteHistoryTask for the row position captured when the row was bound.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.HttpRequest;

class DeleteClickListener implements View.OnClickListener{
	final DoQuesRecordAdapter adapter;
	private final int position;
	DeleteClickListener(DoQuesRecordAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		HttpRequest request = new HttpRequest();
		request.execute(1, new DeleteHistoryTask(this, position));
	}
	
}
