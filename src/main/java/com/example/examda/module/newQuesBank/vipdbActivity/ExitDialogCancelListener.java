/*
 * Finishes the detail activity; it is passed as the listener that goes with the customer service
 * button of the no-questions dialog.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class ExitDialogCancelListener implements View.OnClickListener {

	final VipExamRequestCallback parent;

	ExitDialogCancelListener(VipExamRequestCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.finish();
	}
}
