/*
 * Pull-to-refresh handler for the coupon list. A refresh reruns activity.requestCallback as task
 * 2, so YhqNetCallback reports most failures as toasts. Load-more is left empty.
 */
package com.example.examda.module.own.activity;

import com.bravoza.library.view.XListView.XListView;

class YhqRefreshListener implements XListView.IXListViewListener {
    final O24_YHQActivity activity;

    YhqRefreshListener(O24_YHQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.networkManager.execute(2, activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
    }
}
