/*
 * Delete button handler that starts RevertSubmitTask, which removes the selected comments and then
 * refreshes the list.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.bravoza.library.methods.networking.HttpRequest;

class RevertSubmitListener implements View.OnClickListener {
	
	final R17_MyCommentsActivity activity;

	RevertSubmitListener(R17_MyCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		    new HttpRequest().execute(1,new RevertSubmitTask(this));
	}
	
}
