/*
 * Starts a new note for a logged-in user: it resets keyword and score to "0" and tag to empty,
 * clearing any note left selected by earlier clicks, then opens the input dialog with request code
 * 0. A logged-out user goes to the login screen.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginOrDialogClickListener implements View.OnClickListener {
	final NQ24_QuestEvaluationActivity activity;

	LoginOrDialogClickListener(final NQ24_QuestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.appSession.needLogin(activity.hostActivity)) {
			activity.keyword = "0";
			activity.score = "0";
			activity.tag = "";
			activity.startActivityForResult(new Intent(activity.hostActivity, NQ26_DialogActivity.class), 0);
		} else {
			activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
		}
	}
	
}
