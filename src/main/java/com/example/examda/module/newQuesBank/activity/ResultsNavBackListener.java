/*
 * Navigation back control on the battle results screen; a click goes through the activity's
 * onBackPressed, so any back handling the activity has also applies.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ResultsNavBackListener implements View.OnClickListener {
		final NQ36_BattleResultsActivity activity;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 挑战结果与返回监听 */
		ResultsNavBackListener(NQ36_BattleResultsActivity activity) {
			this.activity = activity;
		}


		// INTERACTION ***************************************************************************************** INTERACTION

		/**
		 * 点击动作 */
		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}
