package com.example.examda.module.consult.activity;

import android.view.View;

class CorePointBackButtonListener implements View.OnClickListener {
	final C14_CorePointActivity activity;

	CorePointBackButtonListener(C14_CorePointActivity paramC14_CorePointActivity) {
		this.activity = paramC14_CorePointActivity;
	}

	public void onClick(View paramView) {
		this.activity.onBackPressed();
	}
}
