/*
 * Sends a tap on its view straight to the ranking activity's back handling, just as if Back had
 * been pressed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
	final NQ15_RankingListActivity01 activity;
	
	BackClickListener3(NQ15_RankingListActivity01 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
