/*
 * Connects XListView's refresh and load-more gestures to NQ07_MockExamActivity's paging. Refresh
 * resets pageNo to 1, load-more advances it by one, and both send a mode 2 request handled by
 * mockExamCallback. That callback clears the list on page 1, appends on later pages and steps
 * pageNo back by one on failure.
 */
package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView;

/**
 *
 * 功能描述：该类用于处理自定义列表视图中的刷新和加载更多事件。
 *         实现IXListViewListener接口，重写onRefresh和onLoadMore方法，以处理用户的刷新和加载操作。
 */
class PagingListener implements XListView.IXListViewListener {
    final NQ07_MockExamActivity activity;
    
    PagingListener(NQ07_MockExamActivity activity) {
        this.activity = activity;
    }
    
    /**
     * 功能描述：处理刷新事件。
     *         当用户触发刷新操作时，会调用此方法。
     *         它会重置页码为1，并发起一个刷新请求。
     */
    @Override
    public void onRefresh() {
        // 重置页码
        activity.pageNo = 1;
        // 发起刷新请求
        activity.networkManager.request(2, activity.mockExamCallback);
    }
    
    /**
     * 功能描述：处理加载更多事件。
     *         当用户触发加载更多操作时，会调用此方法。
     *         它会增加页码，并发起一个加载更多的请求。
     */
    @Override
    public void onLoadMore() {
        // 增加页码
        activity.pageNo = activity.pageNo + 1;
        // 发起加载更多请求
        activity.networkManager.request(2, activity.mockExamCallback);
    }
}
