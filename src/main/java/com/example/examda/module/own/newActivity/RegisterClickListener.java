/*
 * Opens the registration page in the shared web activity, passing a title, the registration URL,
 * type 0 and an isRegis flag as extras, then finishes the login activity.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.module.own.activity.O04_PublicWebActivity;

class RegisterClickListener implements View.OnClickListener {
	final NO01_UserLoginActivity owner;

	RegisterClickListener(NO01_UserLoginActivity par) {
		owner = par;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.hostActivity, O04_PublicWebActivity.class);
		intent.putExtra("title", owner.getString(R.string.public_register));
		intent.putExtra("url", new ApiConfig().urlRegisterPage);
		intent.putExtra("type", 0);
		intent.putExtra("isRegis", true);
		owner.startActivity(intent);
		owner.finish();
	}
}
