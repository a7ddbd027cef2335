package com.example.examda.module.integral.activity;

import com.bravoza.library.view.XListView.XListView;

/**
 * Pull-down refresh and load-more for the expenditure list. Refresh resets to page 1 and sends
 * request 2. Load-more moves to the next page and sends request 3.
 */
class IntegralExpenditureRefreshListener implements XListView.IXListViewListener {
    final I05_integralExpenditure activity;

    IntegralExpenditureRefreshListener(I05_integralExpenditure integralExpenditure) {
        activity = integralExpenditure;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.networkManager.request(2, activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent; ExpenditureMessageHandler steps it
        // back if the request fails.
        activity.pageIndex += 1;
        activity.networkManager.request(3, activity.requestCallback);
    }
}
