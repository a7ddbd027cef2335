/*
 * Records the selected page of the offline subject pager in the activity and moves its tab
 * indicator to match.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;

class OfflinePageChangeListener implements ViewPager.OnPageChangeListener {
	final NQ12_OfflineSubjectActivity activity;

	OfflinePageChangeListener(NQ12_OfflineSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// EditToggleListener reads currentPosition to choose which fragment to reattach.
		activity.currentPosition = position;
		activity.moveIndicator(position);
	}
}
