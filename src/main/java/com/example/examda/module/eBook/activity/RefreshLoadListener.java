/*
 * Maps the list's pull-to-refresh to load type 2 and its load-more to load type 3 on the host's
 * network manager. Both use the same callback, which reads these codes to pick the page to request
 * and how to report errors.
 */
package com.example.examda.module.eBook.activity;

import com.bravoza.library.view.XListView.XListView;

class RefreshLoadListener implements XListView.IXListViewListener{
    final EB02_EBookListActivity activity; //宿主

    /**
     * 创建刷新加载监听器的新实例
     * @param activity [Activity]指定宿主
     */
    RefreshLoadListener(EB02_EBookListActivity activity){
        this.activity = activity;
    }

    /**
     * 下拉刷新时调用的方法
     */
    @Override
    public void onRefresh() {
        activity.networkManager.load(2, activity.callback);
    }

    /**
     * 加载更多时调用的方法
     */
    @Override
    public void onLoadMore() {
        activity.networkManager.load(3, activity.callback);
    }
}
