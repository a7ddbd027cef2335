/*
 * Starts NQ19_QuestSelectMarksActivity for a result with request code 0, so the answer reaches the
 * record activity's onActivityResult under that code.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

class DoQuesRecordSelectMarksListener implements View.OnClickListener {

	DoQuesRecordSelectMarksListener(NQ17_DoQuesRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity.hostActivity, NQ19_QuestSelectMarksActivity.class), 0);
	}

	final NQ17_DoQuesRecordActivity activity;
}
