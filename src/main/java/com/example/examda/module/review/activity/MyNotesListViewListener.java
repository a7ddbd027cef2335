/*
 * Turns the list's pull gestures into requests: refresh resets to page one and runs operation 2,
 * and load-more advances the page and runs operation 3.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class MyNotesListViewListener implements XListView.IXListViewListener {
    final R16_MyNotesActivity activity;

    MyNotesListViewListener(R16_MyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 1;
        activity.networkManager.execute(
                2, activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        // Incremented before execute because the request reads pageNumber.
        activity.pageNumber++;
        activity.networkManager.execute(3,
                activity.requestCallback);

    }
}
