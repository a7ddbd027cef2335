/*
 * Opens NO08_SetAccountPwdActivity in TYPE_NEW mode with no guest check and no result expected.
 * PasswordClickListener, by contrast, checks for a guest and uses TYPE_RESET for types 1 and 3.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO08_SetAccountPwdActivity;

class SetPasswordClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    SetPasswordClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, NO08_SetAccountPwdActivity.class);
		intent.putExtra("type", NO08_SetAccountPwdActivity.TYPE_NEW);
		activity.startActivity(intent);
	}
}
