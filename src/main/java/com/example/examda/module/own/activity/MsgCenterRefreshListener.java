/*
 * Forwards pull to refresh as request type 2 and load more as type 3 to the center's network
 * manager. No page number is changed, since the center's request sends none.
 */
package com.example.examda.module.own.activity;

import com.bravoza.library.view.XListView.XListView;

class MsgCenterRefreshListener implements XListView.IXListViewListener {
    final O14_MsgCenter center;

    MsgCenterRefreshListener(O14_MsgCenter o14_MsgCenter) {
        center = o14_MsgCenter;
    }

    @Override
    public void onRefresh() {
        center.networkManager.request(2, center.requestListener);
    }

    @Override
    public void onLoadMore() {
        center.networkManager.request(3, center.requestListener);
    }
}
