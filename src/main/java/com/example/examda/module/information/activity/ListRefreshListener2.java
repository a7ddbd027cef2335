/*
 * Turns list pull gestures into news requests: refresh resets to page 1 and loads as type 2,
 * load-more advances pageIndex and loads as type 3, and NewsPageCallback.doRequest uses pageIndex
 * as set here.
 */
package com.example.examda.module.information.activity;

import com.bravoza.library.view.XListView.XListView;

class ListRefreshListener2 implements
        XListView.IXListViewListener {
    final NewsListFragment owner;
    ListRefreshListener2(NewsListFragment owner){
        this.owner = owner ;
    }
    @Override
    public void onRefresh() {
        owner.pageIndex = 1;
        owner.dataLoader.execute(2, owner.networkCallback);
    }

    @Override
    public void onLoadMore() {
        owner.pageIndex++;
        owner.dataLoader.execute(3, owner.networkCallback);
    }
}
