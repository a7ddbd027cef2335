/*
 * Button listener from AuditionListHandler's dialog that opens the login screen, using the
 * handler's activity and its hostActivity.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectListener implements View.OnClickListener {
	final AuditionListHandler handler;

	LoginRedirectListener(AuditionListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View view) {
		handler.activity.startActivity(new Intent(handler.activity.hostActivity,
				NO01_UserLoginActivity.class));
	}
}
