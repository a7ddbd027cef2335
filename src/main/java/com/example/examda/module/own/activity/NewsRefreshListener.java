/*
 * Turns pull-to-refresh and load-more into request types 2 and 3. The page number is reset or
 * advanced first, because doRequest reads it when the request runs.
 */
package com.example.examda.module.own.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class NewsRefreshListener implements IXListViewListener {
    final O17_NewsAction activity;

    NewsRefreshListener(O17_NewsAction activity) {this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1; pageSize is the page number passed to fetchMessageList.
        activity.pageSize = 1;
        activity.networkManager.request(2, activity.requestListener);
    }

    @Override
    public void onLoadMore() {
        // If this page fails, NewsRequestCallback.onFailure takes the number back down.
        activity.pageSize++;
        activity.networkManager.request(3, activity.requestListener);
    }
}
