/*
 * Turns the list's pull gestures into paged requests on the shared callback. pageSize holds the
 * page number: a refresh resets it to 1 and sends type 2, and a load more advances it and sends
 * type 3.
 */
package com.example.examda.module.own.activity;

import com.bravoza.library.view.XListView.XListView;

class AssistantRefreshListener implements XListView.IXListViewListener {
    final O15_Assistant assistant;

    AssistantRefreshListener(O15_Assistant o15_Assistant) {
        assistant = o15_Assistant;
    }

    @Override
    public void onRefresh() {
        assistant.pageSize = 1;
        assistant.networkManager.request(2, assistant.requestListener);
    }

    @Override
    public void onLoadMore() {
        assistant.pageSize++;
        assistant.networkManager.request(3, assistant.requestListener);
    }
}
