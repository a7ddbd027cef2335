/*
 * Closes the battle results screen with RESULT_OK and an intent that asks the caller to show
 * answer analysis. The target class is the answer sheet when the incoming action is answersheet,
 * and the exam screen otherwise. The intent is returned as the result, not started.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ResultsAnalyzeListener implements View.OnClickListener {
		final NQ36_BattleResultsActivity activity;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 挑战结果查看解析监听 */
		ResultsAnalyzeListener(NQ36_BattleResultsActivity activity) {
			this.activity = activity;
		}


		// INTERACTION ***************************************************************************************** INTERACTION

		/**
		 * 点击动作 */
		@Override
		public void onClick(View v) {
			String action = activity.getIntent().getStringExtra("action");

			Intent intent = new Intent();
			intent.putExtra("isDisplayAnalyze", true);

			if (action != null && action.equals("answersheet"))
				intent.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
			else
				intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);

			// isBattleHistory is copied from the incoming intent, and is false when absent.
			intent.putExtra("isBattleHistory", activity.getIntent().getBooleanExtra("isBattleHistory", false));
			intent.putExtra("isExamMode", true);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
