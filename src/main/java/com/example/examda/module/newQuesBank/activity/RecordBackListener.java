/*
 * Back button of the battle record screen: a click goes through the activity's onBackPressed, so
 * it behaves the same as the system back key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RecordBackListener implements View.OnClickListener {
		final NQ35_BattleRecordActivity activity;

		// SYSTEM ***************************************************************************************** SYSTEM

		/**
		 * 记录与返回 */
		RecordBackListener(NQ35_BattleRecordActivity activity) {
			this.activity = activity;
		}


		// INTERACTION ***************************************************************************************** INTERACTION

		/**
		 * 点击事件处理  */
		@Override
		public void onClick(View v) {
			activity.onBackPressed();
		}
	}
