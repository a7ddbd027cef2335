/*
 * Resets to page 1 for a pull-down refresh (mode 2), or moves to the next page for load-more (mode
 * 3). Both request through the activity's shared callback.
 */
package com.example.examda.module.answerQuestion.activity;

import com.bravoza.library.view.XListView.XListView;

class StudentRefreshListener implements XListView.IXListViewListener{
	final AQ02_StudentAnswerActivity activity;
	
	StudentRefreshListener(AQ02_StudentAnswerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.page = 1;
		activity.networkManager.request(2, activity.requestCallback);
		
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request. StudentAnswerCallback lowers it again when a
		// load-more gets a data error.
		activity.page++;
		activity.networkManager.request(3, activity.requestCallback);
	}

}
