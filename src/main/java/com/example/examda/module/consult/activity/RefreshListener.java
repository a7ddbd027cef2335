/*
 * Maps the list's pull gestures to collection requests: pull-to-refresh starts type 2, which
 * reloads the first page, and load-more starts type 3, which fetches the next page.
 */
package com.example.examda.module.consult.activity;

import com.bravoza.library.view.XListView.XListView;

class RefreshListener implements XListView.IXListViewListener {
    final C21_InformationCollectionActivity activity;

    RefreshListener(C21_InformationCollectionActivity c21_InformationCollectionActivity) {
        this.activity = c21_InformationCollectionActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.networkManager.startRequest(2, this.activity.dataCallback);
    }

    @Override
    public void onLoadMore() {
        this.activity.networkManager.startRequest(3, this.activity.dataCallback);
    }
}
