/*
 * Opens NQ19_QuestSelectMarksActivity for a result under request code 3, so the result comes back
 * to the note activity's onActivityResult with that code.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class SelectMarksClickListener3 implements View.OnClickListener {

	final NQ22_QuestNoteActivity activity;
	
	SelectMarksClickListener3(NQ22_QuestNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity.hostActivity, NQ19_QuestSelectMarksActivity.class);
		
		activity.startActivityForResult(intent, 3);
		
	}

}
