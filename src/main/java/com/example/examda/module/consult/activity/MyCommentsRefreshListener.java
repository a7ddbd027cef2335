/*
 * Handles the pull gestures for my comments: refresh restarts at page 1 with load type 2, and load
 * more advances pageIndex before loading with type 3, which appends.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class MyCommentsRefreshListener implements IXListViewListener {
    final C23_MyComments activity;

    MyCommentsRefreshListener(final C23_MyComments activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.networkManager.load(2, activity.dataCallback);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        activity.pageIndex++;
        activity.networkManager.load(3, activity.dataCallback);
    }
}
