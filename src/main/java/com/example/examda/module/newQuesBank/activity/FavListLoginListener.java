/*
 * Login-button handler for the prompt that MyQuesDbMenuClickListener shows before
 * NQ21_FavListActivity; it opens NO01_UserLoginActivity from the parent's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class FavListLoginListener implements View.OnClickListener {

	FavListLoginListener(MyQuesDbMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.startActivity(new Intent(parent.activity.hostActivity, NO01_UserLoginActivity.class));
	}

	final MyQuesDbMenuClickListener parent;
}
