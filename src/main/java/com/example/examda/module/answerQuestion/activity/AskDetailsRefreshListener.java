/*
 * Pull-to-refresh and load-more callbacks for the ask-details list; each gesture becomes a page
 * change on the activity followed by a network request.
 */
package com.example.examda.module.answerQuestion.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class AskDetailsRefreshListener implements IXListViewListener {
    final AQ05_Ask_Details activity;

    AskDetailsRefreshListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNumber = 1;
        this.activity.networkManager.request(2, this.activity.uploadListener);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before request 3 is sent, so after a refresh the first load-more
        // asks with pageNumber 2.
        this.activity.pageNumber++;
        this.activity.networkManager.request(3, this.activity.uploadListener);
    }
}
