/*
 * Forwards pull-to-refresh to the fragment: a pull-down refresh reloads data and asks for extra
 * data of type 1, while load-more asks only for extra data of type 4.
 */
package com.example.examda.module.information.activity.home;

import com.bravoza.library.view.XListView.XListView;

class RefreshListener implements XListView.IXListViewListener {
	//listView下拉刷新监听器
	final BaseListFragment fragment;

    RefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
        fragment.getExtraData(1);
    }

    @Override
    public void onLoadMore() {
        fragment.getExtraData(4);
    }

}
