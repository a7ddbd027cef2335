/*
 * Opens the user login screen from the ranking screen. The intent is built from the host activity
 * but started by the ranking activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class LoginClickListener3 implements View.OnClickListener {
	final NQ15_RankingListActivity03 activity;
	
	LoginClickListener3(NQ15_RankingListActivity03 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
		activity.startActivity(intent);
	}
}
