/*
 * Forwards the list's pull gestures to the activity's network manager: refresh as request type 2
 * and load more as type 3. Both go to the same requestCallback, which tells them apart by that
 * type.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.bravoza.library.view.XListView.XListView;

class XListRefreshListener implements XListView.IXListViewListener {
    final VA04_VipSubjectListActivity activity;

    XListRefreshListener(VA04_VipSubjectListActivity activity) {
        this.activity = activity;
    }

    //
    //刷新监听
    //
    @Override
    public void onRefresh() {
        activity.networkManager.request(2, activity.requestCallback);
    }

    @Override
    public void onLoadMore() {
        activity.networkManager.request(3, activity.requestCallback);
    }
}
