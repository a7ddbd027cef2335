/*
 * Runs the my-notes request for R16_MyNotesActivity and puts the result into its list. Every
 * operation sends the same fetchShareList call, and only activity.pageNumber varies. onSuccess
 * then branches on the operation number: 1 creates the MyNotesAdapter on first use and reads
 * paging from the first map, 2 replaces the adapter's maps, and 3 appends to them. Each error
 * callback puts up the full-screen retry view, whatever the operation.
 */
package com.example.examda.module.review.activity;

import android.annotation.SuppressLint;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;
import java.util.Map;

class MyNotesHandler extends NetworkCallback {
    final R16_MyNotesActivity activity;

    MyNotesHandler(R16_MyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message message) {
        activity.showErrorWithRetry(
                Integer.valueOf(R.drawable.bg_404_datafeedback),
                activity.getString(R.string.common_error_3),
                activity.requestCallback, true);

        // After the retry view is shown, a user who is not logged in gets a toast and the screen
        // is closed.
        if (activity.appSession.isNotLoggedIn(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity,
                    R.string.common_toast);
            activity.finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(Message message) {
        // The new result replaces activity.notes before any check, so even an empty result
        // overwrites the previous reference.
        activity.notes = (List) message.obj;

        // An empty result shows the no-data view for any operation and leaves pull-up loading as
        // it was.
        if (activity.notes.size() <= 0) {
            activity.showError(
                    Integer.valueOf(R.drawable.bg_data_datafeedback),
                    activity.getString(R.string.common_error_4));
        } else {
            switch (activity.networkManager.getOperation()) {
            case 1:
                activity.showContent();
                // Operations 2 and 3 call the adapter directly, so a first load that returned data
                // must have created it first.
                if (activity.adapter == null) {
                    activity.adapter = new MyNotesAdapter(
                            activity, activity.hostActivity,
                            activity.notes);

                    activity.listView
                            .setAdapter(activity.adapter);

                    // Paging comes from the first map's pageIndex and count entries and is read
                    // only when the adapter is created; the cast to Integer fails on any other
                    // type.
                    activity.pageNumber = (Integer) ((Map) activity.notes
                            .get(0)).get("pageIndex");
                    activity.totalCount = (Integer) ((Map) activity.notes
                            .get(0)).get("count");
                } else {
                    activity.adapter
                            .notifyDataSetChanged();
                }
                break;
            case 2:

                activity.adapter.setItems(activity.notes);
                activity.adapter.notifyDataSetChanged();
                break;
            case 3:
                activity.adapter.appendItems(activity.notes);
                activity.adapter.notifyDataSetChanged();
                break;
            }
            /**
             * 当前页小于总页数时允许上拉加载，否则禁止
             */
            if (activity.pageNumber < activity.pageCount()) {
                activity.listView.setPullLoadEnable(true);
            } else {
                activity.listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public Message doRequest() {
        // onRefresh and onLoadMore set pageNumber before executing, so this call reads the
        // intended page.
        return new ExamApi2().fetchShareList(activity.hostActivity, "0",
                "0", 0, activity.pageNumber, 1000);
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getOperation() == 1) {
            activity.showLoading();
        }
    }

    @Override
    public void onServerError(Message message) {
        activity.showErrorWithRetry(
                Integer.valueOf(R.drawable.bg_network_datafeedback),
                activity.getString(R.string.common_error_2),
                activity.requestCallback, true);
    }

    @Override
    public void onFinish() {
        // Operations other than the first load end the list's pull state.
        if (activity.networkManager.getOperation() != 1) {
            activity.listView.onLoad();
        }
    }

    @Override
    public void onNetworkError(Message message) {
        activity.showErrorWithRetry(
                Integer.valueOf(R.drawable.bg_network_datafeedback),
                activity.getString(R.string.common_error_2),
                activity.requestCallback, true);
    }

    @Override
    public void onDataError(Message message) {
        activity.showErrorWithRetry(
                Integer.valueOf(R.drawable.bg_logo_datafeedback),
                activity.getString(R.string.common_error),
                activity.requestCallback, true);
    }

}
