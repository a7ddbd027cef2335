/*
 * Maps the list's pull gestures onto the shared request codes. A pull-down refresh resets listType
 * to 1 and runs code 2, which replaces the rows. Load-more advances listType and runs code 3,
 * which appends.
 */
package com.example.examda.module.information.activity;

import com.bravoza.library.view.XListView.XListView;

class AnswerAskPullListener implements XListView.IXListViewListener {
    final IF07_AnswerAskListActivity activity;
    AnswerAskPullListener(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }


    @Override
    public void onRefresh() {
        activity.listType = 1;
        activity.networkManager.execute(2, activity.requestListener);
    }

    @Override
    public void onLoadMore() {
        activity.listType = activity.listType + 1;
        activity.networkManager.execute(3, activity.requestListener);
    }
}
