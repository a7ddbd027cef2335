/*
 * Handles a tap on the first ranking tab. When this tab's tag is already "33", the tap does
 * nothing. Otherwise the tags, text colors and indicators of all three tabs are switched, rankType
 * becomes "1" and the container gets a new ranking view.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

class RankTabClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity02 activity;
	
	RankTabClickListener(NQ15_RankingListActivity02 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// All three tabs must already have a tag, since getTag().toString() is called on it.
		if (!activity.tabLayout1.getTag().toString().equals("33")) {
			activity.tabLayout1.setTag("33");
			activity.tabLayout2.setTag("233");
			activity.tabLayout3.setTag("233");
			activity.tabText1.setTextColor(activity.getResources().getColor(R.color.gray9));
			activity.tabText2.setTextColor(activity.getResources().getColor(R.color.gray8));
			activity.tabText3.setTextColor(activity.getResources().getColor(R.color.gray8));
			
			activity.tabIndicator1.setVisibility(View.VISIBLE);
			activity.tabIndicator2.setVisibility(View.GONE);
			activity.tabIndicator3.setVisibility(View.GONE);
			
			activity.rankType = "1";
			
			// Removing every view first leaves only the new ranking view in the container.
			activity.container.removeAllViews();
			activity.container.addView(activity.startRankingView());
		}
	}
}
