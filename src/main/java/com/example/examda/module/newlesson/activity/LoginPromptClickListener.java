/*
 * Handles the login button on AppliedCourseTask's dialog by opening the login screen from the
 * task's activity. The task is held only to reach that activity.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginPromptClickListener implements View.OnClickListener {

	final AppliedCourseTask task;

	LoginPromptClickListener(AppliedCourseTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.startActivity(new Intent(task.activity.hostActivity, NO01_UserLoginActivity.class));
	}
}
