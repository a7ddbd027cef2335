/*
 * Pull-to-refresh resets details.page to 1 and sends request 2. Load-more increments page first
 * and then sends request 3, so page already holds the next number when that request goes out.
 */
package com.example.examda.module.answerQuestion.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

/**
 * 刷新加载的后台请求事件
 */
class RefreshLoadListener implements IXListViewListener {

	final AQ04_Answer_Details details;

    RefreshLoadListener(AQ04_Answer_Details details) {
        super();
		this.details = details;
    }

    @Override
    public void onRefresh() {
		details.page = 1;
		details.networkManager.request(2, details.requestCallback);

    }

    @Override
    public void onLoadMore() {
		details.page++;
		details.networkManager.request(3, details.requestCallback);
    }
}
