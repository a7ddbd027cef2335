/*
 * Same refresh scheme for AQ01_TeacherAnswerActivity: pull-to-refresh sets page to 1 and sends
 * request 2, and load-more sends request 3 after advancing page.
 */
package com.example.examda.module.answerQuestion.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class TeacherAnswerRefreshListener implements IXListViewListener {
    final AQ01_TeacherAnswerActivity activity;

    TeacherAnswerRefreshListener(AQ01_TeacherAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.page = 1;
        this.activity.networkManager.request(2, this.activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        AQ01_TeacherAnswerActivity teacherActivity = this.activity;
        // teacherActivity is the same object as activity; the increment comes before the request,
        // so the request is made with the next page.
        teacherActivity.page++;
        this.activity.networkManager.request(3, this.activity.requestCallback);
    }
}
