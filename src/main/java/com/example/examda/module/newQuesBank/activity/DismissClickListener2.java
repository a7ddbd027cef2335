/*
 * Closes the activity's popupWindow on click and leaves selection, classId and request state
 * untouched.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {

	final NQ22_QuestNoteActivity activity;
	DismissClickListener2(NQ22_QuestNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}

}
