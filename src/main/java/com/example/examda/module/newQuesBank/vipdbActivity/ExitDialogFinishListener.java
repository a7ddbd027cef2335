package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * Closes the activity from the one-button dialog.
 */
class ExitDialogFinishListener implements View.OnClickListener {

	final VipExamRequestCallback parent;

	ExitDialogFinishListener(VipExamRequestCallback paramVipExamRequestCallback) {
		this.parent = paramVipExamRequestCallback;
	}

	@Override
	public void onClick(View paramView) {
		this.parent.activity.finish();
	}
}
