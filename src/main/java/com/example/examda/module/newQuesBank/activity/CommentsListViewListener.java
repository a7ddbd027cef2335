/*
 * Pull to refresh reloads page 1 with request 2. Pulling up loads the next page with request 3,
 * which the callback appends to the existing list.
 */
package com.example.examda.module.newQuesBank.activity;

import com.bravoza.library.view.XListView.XListView;

class CommentsListViewListener implements XListView.IXListViewListener {

    CommentsListViewListener(NQ25_MoreComments comments) {
        this.comments = comments;
    }

    final NQ25_MoreComments comments;

    @Override
    public void onRefresh() {
        comments.pageNum = 1;
        comments.networkManager.request(2, comments.callback);
    }

    @Override
    public void onLoadMore() {
        comments.pageNum++;
        comments.networkManager.request(3, comments.callback);

    }

}
