/*
 * Opens O10_ChangeNicknameActivity with request code 4; after a successful save,
 * NicknameUpdateTask returns the new name in a nikename extra with RESULT_OK.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class NicknameClickListener implements android.view.View.OnClickListener {
	final O09_PersonalCenterActivity activity;

    NicknameClickListener(O09_PersonalCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.hostActivity, O10_ChangeNicknameActivity.class);
		activity.startActivityForResult(intent, 4);
	}
}
