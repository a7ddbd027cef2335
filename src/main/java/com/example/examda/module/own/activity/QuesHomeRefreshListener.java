/*
 * Turns pull to refresh into request type 2 from page 1, and load more into type 3 for the next
 * page. home.pageSize is the page number that doRequest sends.
 */
package com.example.examda.module.own.activity;

import com.bravoza.library.view.XListView.XListView;

class QuesHomeRefreshListener implements XListView.IXListViewListener {
    final O16_QuesHome home;

    QuesHomeRefreshListener(O16_QuesHome o16_QuesHome) {
        home = o16_QuesHome;
    }

    @Override
    public void onRefresh() {
        home.pageSize = 1;
        home.networkManager.request(2, home.requestListener);
    }

    @Override
    public void onLoadMore() {
        home.pageSize++;
        home.networkManager.request(3, home.requestListener);
    }
}
