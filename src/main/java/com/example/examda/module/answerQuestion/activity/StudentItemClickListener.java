/*
 * Opens AQ04_Answer_Details for the tapped question with request code 1, passing its id parsed as
 * an int.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StudentItemClickListener implements AdapterView.OnItemClickListener{
	final AQ02_StudentAnswerActivity activity;
	
	StudentItemClickListener(AQ02_StudentAnswerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 opens nothing, and the other positions are shifted down by one. For example,
		// position 3 opens answerList[2].
		if (position - 1 >= 0) {
			Intent intent = new Intent(activity.hostActivity, AQ04_Answer_Details.class);
			// Integer.parseInt throws NumberFormatException if the question id is not a decimal
			// integer.
			intent.putExtra("id", Integer.parseInt(activity.answerList.get(position-1).getQuestion().getId()));
			activity.startActivityForResult(intent, 1);
		}
	}

}
