/*
 * Confirm-button listener of the login prompt from QuestNoteLoader.onFailure. It opens
 * NO01_UserLoginActivity, using hostActivity as the Intent context.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {

	final QuestNoteLoader owner;

	LoginRedirectClickListener(QuestNoteLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity.hostActivity, 
				NO01_UserLoginActivity.class);
		owner.activity.startActivity(intent);
	}
}
