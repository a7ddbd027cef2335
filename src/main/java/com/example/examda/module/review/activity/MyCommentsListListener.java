/*
 * Connects the list's pull gestures to the shared network manager. Pulling down reloads with load
 * type 2, and pulling up fetches the next page with load type 3.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class MyCommentsListListener implements IXListViewListener {
	private final R17_MyCommentsActivity activity;

	MyCommentsListListener(R17_MyCommentsActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		
		activity.networkManager.load(2, activity.requestCallback);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		
		activity.networkManager.load(3, activity.requestCallback);
	}
}
