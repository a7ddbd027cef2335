/*
 * Connects the list's pull gestures to paging. A pull refresh resets pageNumber to 1 and starts
 * request type 2. Load more advances the page (for example from 2 to 3) before starting request
 * type 3, which appends.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class RefreshListener implements XListView.IXListViewListener {
    final R08_CurriculumAnsweringActivity activity;

    RefreshListener(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 1;
        activity.networkManager.startRequest(
                2,
                activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        activity.pageNumber++;
        activity.networkManager.startRequest(
                3,
                activity.requestCallback);
    }
}
