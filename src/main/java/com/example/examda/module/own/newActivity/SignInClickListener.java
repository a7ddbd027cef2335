/*
 * Click handler for sign-in. With no stored member info it opens the login screen; otherwise it
 * opens O21_QDActivity.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O21_QDActivity;

class SignInClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	SignInClickListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
			Intent intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
			activity.startActivity(intent);
		} else {
			activity.startActivity(new Intent(activity.hostActivity, O21_QDActivity.class));
		}
	}
}
