package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView;

/**
 * Pull handlers of the record list; both set currentPage before requesting because doRequest
 * reads it.
 */
class DoQuesRecordPullListener implements XListView.IXListViewListener {

	DoQuesRecordPullListener(NQ17_DoQuesRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1 and uses request type 3, which replaces the list.
		activity.currentPage = 1;
		activity.networkManager.request(3, activity.dataListener);
	}

	@Override
	public void onLoadMore() {
		// Moves to the next page before the load-more request of type 4, which appends.
		activity.currentPage = 1 + activity.currentPage;
		activity.networkManager.request(4, activity.dataListener);
	}

	final NQ17_DoQuesRecordActivity activity;
}
