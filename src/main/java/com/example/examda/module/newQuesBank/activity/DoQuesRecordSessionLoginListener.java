/*
 * Login-button handler for the dialog that DoQuesRecordRequestCallback.onFailure shows on arg2
 * 10001; it opens NO01_UserLoginActivity through the callback's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class DoQuesRecordSessionLoginListener implements View.OnClickListener {

	DoQuesRecordSessionLoginListener(DoQuesRecordRequestCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.startActivity(new Intent(parent.activity.hostActivity, NO01_UserLoginActivity.class));
	}

	final DoQuesRecordRequestCallback parent;
}
