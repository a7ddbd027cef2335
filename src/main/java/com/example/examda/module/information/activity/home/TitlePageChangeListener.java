/*
 * Keeps the two indicator dots and the "n/2" counter in step with the two-page top-news pager.
 * Page 0 reuses resetPageIndicator, and any other page shows the second-page state.
 */
package com.example.examda.module.information.activity.home;

import android.support.v4.view.ViewPager;

import com.example.examda.R;

class TitlePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeFragment fragment;

	TitlePageChangeListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			fragment.resetPageIndicator();
		} else {
			fragment.pagerDot1.setImageResource(R.drawable.pager_dot_seleted);
			fragment.pagerDot2.setImageResource(R.drawable.pager_dot_normal);
			fragment.pageCounter.setText("2/2");
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
};
