/*
 * Feeds a ViewPager from a fixed list of prebuilt page views. Each page is added to the container
 * when the pager asks for it and removed when the pager drops it. The view itself is the key
 * object that the pager tracks.
 */
package com.example.examda.module.information.entitys.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages of the news home title pager, one ready-made view each.
 */
public class HomeTitleNewAdapter extends PagerAdapter {

	private ArrayList<View> views;

	public HomeTitleNewAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of failing.
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same view object comes back on each visit, and destroyItem detached it, so adding it
		// again is allowed.
		View view = views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
