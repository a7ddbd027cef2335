/*
 * Handles a tap on the second ranking tab. When its tag is already "33", the tap is ignored.
 * Otherwise it marks the second tab with "33" and the other two with "233", gives only the second
 * tab gray9 text and a visible indicator, sets rankType to "2" and rebuilds the container.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

class WeekTabClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity02 activity;
	
	WeekTabClickListener(NQ15_RankingListActivity02 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!activity.tabLayout2.getTag().toString().equals("33")) {
			activity.tabLayout2.setTag("33");
			activity.tabLayout1.setTag("233");
			activity.tabLayout3.setTag("233");
			activity.tabText1.setTextColor(activity.getResources().getColor(R.color.gray8));
			activity.tabText2.setTextColor(activity.getResources().getColor(R.color.gray9));
			activity.tabText3.setTextColor(activity.getResources().getColor(R.color.gray8));
			
			activity.tabIndicator1.setVisibility(View.GONE);
			activity.tabIndicator2.setVisibility(View.VISIBLE);
			activity.tabIndicator3.setVisibility(View.GONE);
			
			activity.rankType = "2";
			
			// Removing every view first leaves only the new ranking view in the container.
			activity.container.removeAllViews();
			activity.container.addView(activity.startRankingView());
		}
	}
}
