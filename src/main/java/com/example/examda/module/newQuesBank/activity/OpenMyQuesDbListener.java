/*
 * Opens the my-question-bank screen from the question home activity, but only when checkLogin,
 * given the not-logged-in collection string, returns false.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;

/**
 * 打开“我的题库”点击监听
 * 
 */
class OpenMyQuesDbListener implements View.OnClickListener {
	final NQ01_QuestionHomeActivity activity;

	OpenMyQuesDbListener(NQ01_QuestionHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.checkLogin(activity
				.getString(R.string.nq01_no_login_colletion))) {
			activity.startActivity(new Intent(activity.hostActivity,
					NQ16_MyQuesDbActivity.class));
		}
	}
}
