/*
 * Hides the ranking screen's header layout on tap; it does nothing else, so repeated taps have no
 * further effect.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class HidePopupClickListener2 implements View.OnClickListener {
	final NQ15_RankingListActivity03 activity;
	
	HidePopupClickListener2(NQ15_RankingListActivity03 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.headerLayout.setVisibility(View.GONE);
	}
}
