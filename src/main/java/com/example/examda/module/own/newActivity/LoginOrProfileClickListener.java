/*
 * Click handler for the login/profile entry. With no stored member info it opens the login screen;
 * otherwise it opens O09_PersonalCenterActivity.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O09_PersonalCenterActivity;

class LoginOrProfileClickListener implements View.OnClickListener {
	final NO09_MyPronActivity activity;

	LoginOrProfileClickListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
			Intent intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
			activity.startActivity(intent);
		} else {
			// 跳转到个人资料
			activity.startActivity(new Intent(activity.hostActivity, O09_PersonalCenterActivity.class));
		}
	}
}
