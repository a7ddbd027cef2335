/*
 * Drives paging of the comments list: refresh restarts at page 1 with load type 2, and load more
 * moves on one page with type 3.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

/**
 * 下拉刷新与加载更多的监听
 *
 */
class CommentsRefreshListener implements
        IXListViewListener {

    final C05_NewNewsComments activity;

    CommentsRefreshListener(final C05_NewNewsComments activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 1;
        activity.networkManager.load(2, activity.networkCallback);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before load so the request reads the new number.
        activity.currentPage++;
        activity.networkManager.load(3, activity.networkCallback);
    }
}
