/*
 * Maps pull gestures to paged requests: pull-down resets pageNumber to 1 and requests type 2, and
 * pull-up increments it and requests type 3. The page must be set before the request because
 * doRequest reads it.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class RefreshLoadListener implements IXListViewListener{
	
	final C06_NewMoreComments activity;
	
	RefreshLoadListener(C06_NewMoreComments activity){
		this.activity = activity;
	}

	@SuppressWarnings("static-access")
	@Override
	public void onRefresh() {
		activity.pageNumber = 1;
		// refresh request
		activity.networkManager.request(2, activity.networkCallback);
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void onLoadMore() {
		activity.pageNumber++;
		// load more request
		activity.networkManager.request(3, activity.networkCallback);
	}

}
