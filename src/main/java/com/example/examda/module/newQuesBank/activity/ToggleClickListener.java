/*
 * Flips the activity's showAll flag, restyles the area tab and the two texts to match, then
 * replaces the container's content with a new list view from the activity. Every tap rebuilds the
 * list.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;

class ToggleClickListener implements View.OnClickListener {
	final NQ15_RankingListActivity01 activity;
	
	ToggleClickListener(NQ15_RankingListActivity01 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.showAll = !activity.showAll;
		// When showAll is true, the area tab uses the selected background, titleText is gray9 and
		// areaText is gray2; when it is false, these are swapped.
		if (activity.showAll) {
			activity.areaLayout.setBackgroundDrawable(
					activity.getResources().getDrawable(R.drawable.rank_tab_selected));
			activity.titleText.setTextColor(
					activity.hostActivity.getResources().getColor(R.color.gray9));
			activity.areaText.setTextColor(
					activity.hostActivity.getResources().getColor(R.color.gray2));
		} else {
			activity.areaLayout.setBackgroundDrawable(
					activity.getResources().getDrawable(R.drawable.rank_tab_unselected));
			activity.titleText.setTextColor(
					activity.hostActivity.getResources().getColor(R.color.gray2));
			activity.areaText.setTextColor(
					activity.hostActivity.getResources().getColor(R.color.gray9));
		}
		
		activity.container.removeAllViews();
		activity.container.addView(activity.createListView());
	}
}
