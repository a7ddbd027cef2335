/*
 * Pull-to-refresh handler for the red-packet list. A refresh reruns the screen's callback as task
 * 2. Load-more is left empty, so pulling up fetches nothing.
 */
package com.example.examda.module.own.activity;

import com.bravoza.library.view.XListView.XListView;

class RedBagRefreshListener implements XListView.IXListViewListener {
    final O23_RedBagActivity activity;

    RedBagRefreshListener(O23_RedBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.networkManager.execute(2, activity.callback);
    }

    @Override
    public void onLoadMore() {
    }
}
