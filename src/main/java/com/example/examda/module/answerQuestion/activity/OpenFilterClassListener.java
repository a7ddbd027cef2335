/*
 * Opens AQ08_FilterClassActivity from the student answer screen as a plain start, with no result
 * requested and no extras.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;

class OpenFilterClassListener implements View.OnClickListener{
	final AQ02_StudentAnswerActivity activity;
	
	OpenFilterClassListener(AQ02_StudentAnswerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent addQuestion = new Intent(activity.hostActivity, AQ08_FilterClassActivity.class);
		activity.startActivity(addQuestion);
	}

}
