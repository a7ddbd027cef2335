package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

/**
 * Refresh resets to page 1 with task 2. Load-more increments the page before issuing task 3, so
 * the callback reads the new page number.
 */
class RefreshLoadListener implements XListView.IXListViewListener
{

	final R22_MoreComments activity;

	RefreshLoadListener(R22_MoreComments activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		activity.pageNumber = 1;
		activity.networkManager.load(2, activity.requestCallback);
	}

	@Override
	public void onLoadMore()
	{
		activity.pageNumber++;
		activity.networkManager.load(3, activity.requestCallback);
	}
}
