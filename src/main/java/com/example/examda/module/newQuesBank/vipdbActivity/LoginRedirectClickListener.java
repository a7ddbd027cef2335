/*
 * Opens the login screen from the positive button of the login-required dialog raised in
 * LearningPointListCallback. That callback's activity serves as both the starter and the context.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {

	final LearningPointListCallback parent;

	LoginRedirectClickListener(LearningPointListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		this.parent.activity.startActivity(new Intent(this.parent.activity.hostActivity, NO01_UserLoginActivity.class));
	}
}
