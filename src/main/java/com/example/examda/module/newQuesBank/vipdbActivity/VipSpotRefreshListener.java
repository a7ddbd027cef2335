/*
 * Connects the XListView's pull gestures to paged loading. Refresh and load-more hand load types 2
 * and 3 to networkManager with the activity's request callback.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.bravoza.library.view.XListView.XListView;

/**
 * 刷新回调
 *
 */
class VipSpotRefreshListener implements XListView.IXListViewListener {
    final VA05_VipSpotQuesActivity activity;

    VipSpotRefreshListener(VA05_VipSpotQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Type 2 makes doRequest fetch page 1 and onSuccess replace the list.
        activity.networkManager.load(2, activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        // Type 3 makes doRequest fetch the next page and onSuccess append it.
        activity.networkManager.load(3, activity.requestCallback);
    }
}
