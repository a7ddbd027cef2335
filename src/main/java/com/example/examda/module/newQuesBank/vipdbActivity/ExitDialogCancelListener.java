package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * Closes the activity from the second dialog button.
 */
class ExitDialogCancelListener implements View.OnClickListener {

	final VipExamRequestCallback parent;

	ExitDialogCancelListener(VipExamRequestCallback paramVipExamRequestCallback) {
		this.parent = paramVipExamRequestCallback;
	}

	@Override
	public void onClick(View paramView) {
		this.parent.activity.finish();
	}
}
