package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

/**
 * Cancel button. The dialog only closes.
 */
class EmptyClickListener implements View.OnClickListener {

	final LearningPointListCallback parent;

	EmptyClickListener(LearningPointListCallback paramLearningPointListCallback) {
		this.parent = paramLearningPointListCallback;
	}

	@Override
	public void onClick(View paramView) {
	}
}
