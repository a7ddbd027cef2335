/*
 * Drives the comment list's paged loading through three request codes shared with the listeners: 1
 * is the first load, 2 reloads from the start and 3 appends the next batch. doRequest fetches with
 * the activity's filters and listType. onSuccess turns the result into the header counts, the
 * shared comments list and the pull-to-load switch. Only code 1 uses the full-page loading view
 * and the retry page on failure.
 */
package com.example.examda.module.information.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.module.information.entitys.CommentListEntity;
import com.example.examda.module.information.entitys.CommentModelEntity;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class AnswerAskNetworkCallback extends NetworkCallback {

    final IF07_AnswerAskListActivity activity;
    AnswerAskNetworkCallback(IF07_AnswerAskListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // Codes 2 and 3 leave the list in its refresh or load-more state, and onLoad ends that
        // state for them here.
        if (activity.networkManager.getRequestCode() != 1) {
            activity.listView.onLoad();
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (activity.networkManager.getRequestCode() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_error_load,
                    activity.getString(R.string.retry_click_load), activity.requestListener, true);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        switch (activity.networkManager.getRequestCode()) {
            case 1:
            case 2:
            case 3: {
                // A reply with arg2 equal to 10009, or with no body, shows the no-data page with a
                // retry for every code, not only the first load.
                if (msg.arg2 == 10009 || msg.obj == null) {
                    activity.showErrorWithRetry(R.drawable.ic_error_no_data,
                            activity.getString(R.string.error_page_text), activity.requestListener, true);
                    return;
                }

                activity.showContent();
                // obj is taken as a PageResult and the comment list is read from it; a missing
                // comment list leads to the same no-data page below.
                PageResult pr = (PageResult) msg.obj;
                CommentListEntity cl = null;
                if (pr != null) {
                    cl = (CommentListEntity) pr.getCommentList();
                }

                if (cl == null) {
                    activity.showErrorWithRetry(R.drawable.ic_error_no_data,
                            activity.getString(R.string.error_page_text), activity.requestListener, true);
                    return;
                }

                List<CommentModelEntity> dataSource = cl.getCommentModelList();
                // An empty batch keeps the rows already shown during a load-more, but shows the
                // no-data page on a first load or when listType is 1, which covers a refresh that
                // found nothing.
                if (dataSource == null || dataSource.size() <= 0) {
                    if (activity.networkManager.getRequestCode() == 1 || activity.listType == 1) {
                        activity.showErrorWithRetry(R.drawable.ic_error_no_data,
                                activity.getString(R.string.error_page_text), activity.requestListener, true);
                    }
                    return;
                }

                activity.headerView.setVisibility(View.VISIBLE);
                activity.totalItems = pr.getTotalCount();
                //根据tab分别显示评论个数和回答数目
                if (activity.tabId == 0) {
                    activity.headerTitle.setText(String.format(activity.getString(R.string.comment_title),
                            cl.getAllCount(), cl.getReplyAllCount()));
                } else {
                    activity.headerTitle.setText(String.format(activity.getString(R.string.my_ask_title),
                            cl.getMineCount(), cl.getReplyAllCount()));
                }

                // Codes 1 and 2 replace the rows and code 3 appends, so a load-more keeps earlier
                // batches; the adapter renders this same list.
                if (activity.networkManager.getRequestCode() < 3) {
                    activity.comments.clear();
                }
                activity.comments.addAll(dataSource);
                activity.listAdapter.notifyDataSetChanged();

                // Pull-to-load stays on while listType is below getPageCount(); for example
                // listType 2 with a page count of 5 keeps it on, and 5 of 5 turns it off.
                if (activity.listType < activity.getPageCount()) {
                    activity.listView.setPullLoadEnable(true);
                } else {
                    activity.listView.setPullLoadEnable(false);
                }
                break;
            }
        }
    }

    @Override
    public android.os.Message doRequest() {
        Message msg = null;
        switch (activity.networkManager.getRequestCode()) {
            case 1: {
                // Code 1 adds one to listType and then, with no break, falls into the request
                // shared with codes 2 and 3. The pull and refresh listeners set listType
                // themselves before they run codes 2 and 3.
                activity.listType = activity.listType + 1;
            }
            case 2:
            case 3: {
                msg = new InformationApi().loadDyComments(activity.hostActivity, activity.objectName, activity.groupName, "0", activity.commentType, activity.orderType, activity.pageSize, activity.listType, 10);
                break;
            }
        }

        // Any code other than 1 to 3 returns null without a request.
        return msg;
    }
}
