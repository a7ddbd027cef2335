/*
 * Hides the ranking header layout on tap, with the same effect as HidePopupClickListener2.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class HidePopupClickListener22 implements View.OnClickListener {
	final NQ15_RankingListActivity03 activity;
	
	HidePopupClickListener22(NQ15_RankingListActivity03 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.headerLayout.setVisibility(View.GONE);
	}
}
