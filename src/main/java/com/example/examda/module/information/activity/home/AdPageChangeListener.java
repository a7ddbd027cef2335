/*
 * Keeps the home ad pager's auto-scroll and dot indicator in step with user paging. A drag pauses
 * the timer, settling back to idle restarts it, and each selected page updates the shared position
 * and the dot.
 */
package com.example.examda.module.information.activity.home;

import android.support.v4.view.ViewPager;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment fragment;

	AdPageChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		if (position == ViewPager.SCROLL_STATE_IDLE) {
			fragment.onExtraReady();
		} else {
			fragment.onDataReady();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.adPosition = position;
		if (fragment.adList.size() > 0) {
			fragment.selectDot(fragment.adPosition % fragment.adList.size());
		}
	}
};
