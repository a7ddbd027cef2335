/*
 * Pull-list listener for IF09_HotSpecialActivity. A refresh resets loadedCount to 1 and requests
 * task 2, and load-more advances it and requests task 3, both through requestListener.
 */
package com.example.examda.module.information.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class HotSpecialRefreshListener implements IXListViewListener {
    final IF09_HotSpecialActivity activity;

    HotSpecialRefreshListener(IF09_HotSpecialActivity iF09_HotSpecialActivity) {
        this.activity = iF09_HotSpecialActivity;
    }

    public void onRefresh() {
        // Set before the request, so doRequest reads page 1 when the refresh runs.
        this.activity.loadedCount = 1;
        this.activity.networkManager.request(2, this.activity.requestListener);
    }

    public void onLoadMore() {
        IF09_HotSpecialActivity iF09_HotSpecialActivity = this.activity;
        // Advanced before requesting, so the next page is fetched. For example, after page 2 this
        // asks for page 3.
        iF09_HotSpecialActivity.loadedCount++;
        this.activity.networkManager.request(3, this.activity.requestListener);
    }
}
