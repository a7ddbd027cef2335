/*
 * Network callback that loads the mark categories for the cluster selection screen. onStart shows
 * the loading state, and doRequest asks QuestionBankApi.getMarkCategories for a Message that is
 * then routed to one of the result methods. A non-empty list is stored in the session and
 * rendered. Each kind of failure shows a retry view wired to the activity's requestCallback.
 */
package com.example.examda.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * 标签加载网络任务 — 获取标签列表并刷新界面
 */
class ClusterLoadTask extends NetworkCallback {

    final E10_SelectClustersActivity activity;

    ClusterLoadTask(E10_SelectClustersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public Message doRequest() {
        return new QuestionBankApi().getMarkCategories(activity.hostActivity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message message) {
        // message.obj is cast without a check, so on success doRequest must carry a List<GetMarks>
        // in it.
        List<GetMarks> list = (List<GetMarks>) message.obj;
        // An empty list counts as a failure to load and shows the no-data image with its message
        // instead of the content.
        if (list.size() <= 0) {
            activity.showError(R.drawable.none_data_clusters, activity.getString(R.string.load_marks_list_failed));
        } else {
            activity.showContent();
            // The empty view and flow layout are hidden and the placeholder and scroll view are
            // shown. The list is stored in the session before renderClusters is called.
            activity.emptyView.setVisibility(View.GONE);
            activity.placeholderView.setVisibility(View.VISIBLE);
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.flowLayout.setVisibility(View.GONE);
            activity.appSession.setMarksList(list);
            activity.renderClusters();
        }
    }

    @Override
    public void onServerError(Message message) {
        // Server and network errors share the same image and text. Data errors and other failures
        // each use their own image and message. All four pass true with requestCallback.
        activity.showErrorWithRetry(R.drawable.error_intent_failed, activity.getString(R.string.load_exception), activity.requestCallback, true);
    }

    @Override
    public void onNetworkError(Message message) {
        activity.showErrorWithRetry(R.drawable.error_intent_failed, activity.getString(R.string.load_exception), activity.requestCallback, true);
    }

    @Override
    public void onDataError(Message message) {
        activity.showErrorWithRetry(R.drawable.error_server_failed, activity.getString(R.string.load_failed), activity.requestCallback, true);
    }

    @Override
    public void onFailure(Message message) {
        activity.showErrorWithRetry(R.drawable.error_unknow_failed, activity.getString(R.string.load_error), activity.requestCallback, true);
    }
}
