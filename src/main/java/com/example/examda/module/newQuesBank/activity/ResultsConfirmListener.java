/*
 * Returns from the battle results screen with isDisplayAnalyze false and the full checked question
 * list. It does nothing until ResultsDataHandler has stored a non-empty allExamList.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ResultsConfirmListener implements View.OnClickListener {
		final NQ36_BattleResultsActivity activity;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 挑战结果监听 */
		ResultsConfirmListener(NQ36_BattleResultsActivity activity) {
			this.activity = activity;
		}


		// INTERACTION ***************************************************************************************** INTERACTION

		/**
		 * 点击动作 */
		@Override
		public void onClick(View v) {
			if (activity.allExamList == null || activity.allExamList.size() <= 0) {
				return;
			}

			String action = activity.getIntent().getStringExtra("action");
			Intent intent = new Intent();
			intent.putExtra("isDisplayAnalyze", false);
			if (action != null && action.equals("answersheet"))
				intent.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
			else
				intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);

			intent.putExtra("isBattleHistory", activity.getIntent().getBooleanExtra("isBattleHistory", false));
			intent.putExtra("isExamMode", true);
			// The cast selects the Serializable overload and throws if the list's runtime class is
			// not Serializable; the receiving screen reads the list back under didWrongList.
			intent.putExtra("didWrongList", (Serializable) activity.allExamList);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
