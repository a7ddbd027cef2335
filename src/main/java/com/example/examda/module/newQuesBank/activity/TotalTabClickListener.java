/*
 * Handles a tap on the third ranking tab. When its tag is already "33", the tap is ignored.
 * Otherwise it marks the third tab with "33" and the other two with "233", gives only the third
 * tab gray9 text and a visible indicator, sets rankType to "3" and rebuilds the container.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

class TotalTabClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity02 activity;
	
	TotalTabClickListener(NQ15_RankingListActivity02 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!activity.tabLayout3.getTag().toString().equals("33")) {
			activity.tabLayout3.setTag("33");
			activity.tabLayout1.setTag("233");
			activity.tabLayout2.setTag("233");
			activity.tabText1.setTextColor(activity.getResources().getColor(R.color.gray8));
			activity.tabText2.setTextColor(activity.getResources().getColor(R.color.gray8));
			activity.tabText3.setTextColor(activity.getResources().getColor(R.color.gray9));
			
			activity.tabIndicator1.setVisibility(View.GONE);
			activity.tabIndicator2.setVisibility(View.GONE);
			activity.tabIndicator3.setVisibility(View.VISIBLE);
			
			activity.rankType = "3";
			
			// Removing every view first leaves only the new ranking view in the container.
			activity.container.removeAllViews();
			activity.container.addView(activity.startRankingView());
		}
	}
}
