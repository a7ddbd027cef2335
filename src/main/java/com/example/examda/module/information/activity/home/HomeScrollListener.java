/*
 * Hides the category grid when the list moves down by more than two rows and shows it when the
 * list moves back up, comparing the first visible row with the last recorded one; e.g. moving from
 * row 0 to row 3 hides it.
 */
package com.example.examda.module.information.activity.home;

import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {
	
	final HomeFragment fragment;

	HomeScrollListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (Math.abs(fragment.lastScrollY - firstVisibleItem) > 2) {
			if (firstVisibleItem > fragment.lastScrollY) {
				fragment.gridAdapter.setFlagHide();
				fragment.lastScrollY = firstVisibleItem;
			} else if (firstVisibleItem < fragment.lastScrollY) {
				fragment.gridAdapter.setFlagShow();
				fragment.lastScrollY = firstVisibleItem;
			}
		}
	}
};
