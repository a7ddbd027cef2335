/*
 * Pager adapter that loops the banners. With more than one banner it reports Integer.MAX_VALUE
 * pages and maps each position onto one of two rows of prebuilt banner views.
 */
package com.example.examda.module.own.newActivity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class BannerPagerAdapter extends PagerAdapter {
	final NO09_MyPronActivity activity;

	public BannerPagerAdapter(NO09_MyPronActivity activity) {
		this.activity = activity;
		notifyDataSetChanged();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public int getRealCount() {
		// The length of row 0 is the banner count, so bannerViews must be built before this
		// adapter is used.
		return activity.bannerViews[0].length;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.bannerViews[((position / getRealCount()) % 2)][position % getRealCount()]);

	}

	@Override
	public int getCount() {
		// With one banner or none the count is finite, so the pager cannot scroll past it.
		return getRealCount() > 1 ? Integer.MAX_VALUE : getRealCount();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Page p uses row (p / count) % 2 and column p % count, so neighbouring laps use different
		// view instances. For example, count 3 and position 7 give row 0, column 1. If adding
		// throws, the view is removed and the add is retried.
		try {
			((ViewPager) container).addView(activity.bannerViews[((position / getRealCount()) % 2)][position % getRealCount()], 0);
			return (activity.bannerViews[((position / getRealCount()) % 2)][position % getRealCount()]);
		} catch (Exception e) {
			((ViewPager) container).removeView(activity.bannerViews[((position / getRealCount()) % 2)][position % getRealCount()]);
			return instantiateItem(container, position);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
