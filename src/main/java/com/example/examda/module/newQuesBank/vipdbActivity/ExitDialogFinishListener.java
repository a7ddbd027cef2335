/*
 * Closes the detail activity from the one-button dialog that appears once a refresh has already
 * failed to find questions.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class ExitDialogFinishListener implements View.OnClickListener {

	final VipExamRequestCallback parent;

	ExitDialogFinishListener(VipExamRequestCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.finish();
	}
}
