/*
 * Maps pull-to-refresh to request code 2 and load-more to code 3 on the activity's network
 * manager. Both reuse activity.callback, so the callback sees the code through the manager.
 */
package com.example.examda.module.newlesson.activity;

import com.bravoza.library.view.XListView.XListView;

class EvaluateListRefreshListener implements XListView.IXListViewListener {

	final NL03_LessonEvaluateActivity activity;

	EvaluateListRefreshListener(NL03_LessonEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.networkManager.execute(2, activity.callback);
	}
	
	@Override
	public void onLoadMore() {
		activity.networkManager.execute(3, activity.callback);
	}
}
