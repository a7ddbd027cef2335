/*
 * Connects the XListView pull gestures to the comment loader. Pulling down sets mode to 1 and
 * issues task 2; pulling up raises mode and issues task 3. Both use requestListener.
 */
package com.example.examda.module.information.activity;

import com.bravoza.library.view.XListView.XListView.IXListViewListener;

class PullRefreshListener implements IXListViewListener{
    final IF08_AskAnswerDetailActivity owner;

    PullRefreshListener(IF08_AskAnswerDetailActivity activity) {
        this.owner = activity;
    }
    @Override
    public void onRefresh() {
        // Task 2 leaves mode unchanged in doRequest, so a refresh always reloads page 1.
        this.owner.mode = 1;
        this.owner.networkManager.request(2, this.owner.requestListener);
    }

    @Override
    public void onLoadMore() {
        IF08_AskAnswerDetailActivity activity = this.owner;
        // The mode is incremented here because task 3 in CommentLoadTask.doRequest does not increment it.
        activity.mode++;
        this.owner.networkManager.request(3,  this.owner.requestListener);
    }
}
