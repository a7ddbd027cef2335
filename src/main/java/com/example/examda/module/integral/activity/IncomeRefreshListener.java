/*
 * Turns the income list's pull gestures into requests: refresh restarts from page 1 with operate
 * type 2, and load more asks for the next page with type 3. Both set pageIndex before starting,
 * because the handler's doRequest reads it.
 */
package com.example.examda.module.integral.activity;

import com.bravoza.library.view.XListView.XListView;

class IncomeRefreshListener implements XListView.IXListViewListener {
    final I04_integralIncome activity;

    IncomeRefreshListener(I04_integralIncome activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.networkManager.startRequest(2, activity.requestCallback);
    }

    /**
     * 触底加载更多
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request; IncomeMessageHandler steps it back if the load fails.
        activity.pageIndex++;
        activity.networkManager.startRequest(3, activity.requestCallback);
    }
}
