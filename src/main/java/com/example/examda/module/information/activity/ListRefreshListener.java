/*
 * Maps list gestures to the fragment's news requests. Pull-down resets page to 1 and runs task
 * type 2. Load-more advances the page and runs task type 3, which NewsListCallback appends to the
 * list instead of replacing it.
 */
package com.example.examda.module.information.activity;

import com.bravoza.library.view.XListView.XListView;

class ListRefreshListener implements XListView.IXListViewListener {

    final NewsHomeFragment owner;

    ListRefreshListener(NewsHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.page = 1;
        owner.requestHelper.execute(2, owner.dataCallback);
    }

    @Override
    public void onLoadMore() {
        owner.page++;
        owner.requestHelper.execute(3, owner.dataCallback);
    }

}
