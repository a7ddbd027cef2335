/*
 * Drives pull-to-refresh and load-more for the course evaluation list. Each gesture sets the
 * activity's pageNumber and then starts the shared networkManager with the activity's
 * requestCallback.
 */
package com.example.examda.module.review.activity;

import com.bravoza.library.view.XListView.XListView;

class CourseEvaluationRefreshListener implements XListView.IXListViewListener {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationRefreshListener(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // pageNumber is set before the request starts. Refresh goes back to page 1 under request
        // type 2, and load-more moves one page on under type 3; for example, page 2 becomes 3.
        this.activity.pageNumber = 1;
        this.activity.networkManager.execute(2, this.activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        this.activity.pageNumber++;
        this.activity.networkManager.execute(3, this.activity.requestCallback);
    }
}
