/*
 * Calls sendFilterBroadcast with an empty string whenever the view it is attached to is clicked.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class TeacherClickListener implements View.OnClickListener{
	final AQ11_TeacherActivity activity;
	
	TeacherClickListener(AQ11_TeacherActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.sendFilterBroadcast("");
		
	}

}
