/*
 * Opens the analysis of one question from the battle results, but only for a logged-in user.
 * Without member info it starts the login screen and leaves the results screen open. Otherwise it
 * returns RESULT_OK with the question position, asking the caller to show analysis on the answer
 * sheet or on the exam screen, chosen by the incoming action.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;

class ResultsLoginGateListener implements View.OnClickListener {
		final NQ36_BattleResultsActivity activity;
		private final int position;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 挑战结果查看指定题目解析监听 */
		ResultsLoginGateListener(NQ36_BattleResultsActivity activity, int position) {
			this.activity = activity;
			this.position = position;
		}


		// INTERACTION ***************************************************************************************** INTERACTION

		/**
		 * 点击动作 */
		@Override
		public void onClick(View v) {
			if (activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
				// 未登录, 直接跳转登录
				Intent intent = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
				activity.startActivity(intent);
			} else {
				String action = activity.getIntent().getStringExtra("action");

				Intent intent = new Intent();
				intent.putExtra("isDisplayAnalyze", true);

				if (action != null && action.equals("answersheet"))
					intent.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
				else
					intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);

				intent.putExtra("isBattleHistory", activity.getIntent().getBooleanExtra("isBattleHistory", false));
				intent.putExtra("isExamMode", true);

				// position is the index this listener was created for, handed back to the caller
				// along with the analysis flag.
				intent.putExtra("position", position);
				intent.putExtra("isDisplayAnalyze", true);

				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}
