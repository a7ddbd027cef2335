/*
 * Connects the XListView's pull gestures to NR15's shared network callback: pull-to-refresh sends
 * request code 2 and load-more sends code 3.
 */
package com.example.examda.module.review.newActivity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class RecordListViewListener implements IXListViewListener {
    final NR15_LearningRecordActvity activity;

    RecordListViewListener(NR15_LearningRecordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Code 2 is also what DeleteRequestCallback uses to reload after a delete.
        activity.networkManager.execute(2, activity.networkCallback);
    }

    @Override
    public void onLoadMore() {
        activity.networkManager.execute(3, activity.networkCallback);
    }
}
