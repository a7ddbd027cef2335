/*
 * Pull-down restarts at page 1 as task 2, which replaces the list; pull-up increments pageIndex
 * and runs task 3, which appends the next page.
 */
package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView;

class RefreshLoadListener implements XListView.IXListViewListener {
	final NQ24_QuestEvaluationActivity activity;

	RefreshLoadListener(final NQ24_QuestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		activity.networkManager.startTask(2, activity.callback);
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.networkManager.startTask(3, activity.callback);
	}
}
