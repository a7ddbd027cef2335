/*
 * Tracks banner paging. It sets the resumed flag that gates auto-scroll and, on each new page,
 * loads that banner's picture and moves the indicator highlight.
 */
package com.example.examda.module.own.newActivity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bravoza.library.image.ImageLoader;
import com.example.examda.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final NO09_MyPronActivity activity;

	BannerPageChangeListener(NO09_MyPronActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		activity.resumed = true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// An offset of 0 means the pager is resting on a page; any partial offset pauses
		// auto-scroll.
		activity.resumed = ((positionOffset == 0) ? true : false);
	}

	@Override
	public void onPageSelected(int position) {
		activity.resumed = true;
		// Pages repeat, so the banner index is position mod real count. For example, with 4
		// banners, position 9 gives banner 1 and row (9/4)%2 = 0 of bannerViews.
		int showPosition = position % activity.bannerAdapter.getRealCount();
		if (showPosition < 0 || showPosition > activity.bannerAdapter.getRealCount() - 1) {
			return;
		}
		if (activity.currentIndicator == showPosition) {
			return;
		} else {
			String url = activity.banners.get(showPosition).getPicture();
			ImageView showImage = (ImageView) activity.bannerViews[(position / activity.bannerAdapter.getRealCount() % 2)][showPosition];
			ImageLoader.displayImage(url, showImage, R.drawable.imformation_moren_advertisement);
			// The newly selected indicator is set disabled and the previous one is enabled again.
			activity.indicators[showPosition].setEnabled(false);
			activity.indicators[activity.currentIndicator].setEnabled(true);
			activity.currentIndicator = showPosition;
		}
	}
}
