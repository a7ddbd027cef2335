/*
 * Login button of LoadTask's not-logged-in dialog; it opens the user login screen from the task's
 * activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginClickListener4 implements View.OnClickListener {
	final LoadTask task;

	LoginClickListener4(final LoadTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.startActivity(new Intent(task.activity.hostActivity, NO01_UserLoginActivity.class));
	}
}
