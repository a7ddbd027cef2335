/*
 * Pull-to-refresh reloads the order list with request type 2 through the activity's networkManager
 * and handler. Load-more has an empty body, so the list never pages.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class MyOrdersRefreshListener implements XListView.IXListViewListener {
    final R23_MyOrdersListActivity activity;

    MyOrdersRefreshListener(R23_MyOrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.networkManager.execute(2, this.activity.handler);
    }

    @Override
    public void onLoadMore() {
    }
}
