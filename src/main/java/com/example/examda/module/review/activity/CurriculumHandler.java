/*
 * Drives every network request of the curriculum answering screen, branching on the request type
 * the activity's network manager reports. Type 1 is the first page load with full-screen loading
 * and error views, 2 is a pull refresh, 3 loads the next page, 4 sends an answer and 5 sends a
 * question. doRequest picks the API call, and onStart and onFinish show and close the progress
 * views. onSuccess merges each page into the activity's shared items list and adapter. After a
 * question is sent, it resets to page 1 and starts a refresh so the list is fetched again.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;


class CurriculumHandler extends NetworkCallback {
    final R08_CurriculumAnsweringActivity activity;

    CurriculumHandler(R08_CurriculumAnsweringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_network_datafeedback),
                    activity.getString(R.string.common_error_2),
                    activity.requestCallback, true);
        } else
            onServerError(msg);
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_network_datafeedback),
                    activity.getString(R.string.common_error_2),
                    activity.requestCallback, true);
        } else
            onDataError(msg);
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_logo_datafeedback),
                    activity.getString(R.string.common_error),
                    activity.requestCallback, true);
        } else
            onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        // For later requests msg.obj must hold the message String, which is shown as a toast.
        if (activity.networkManager.getRequestType() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_404_datafeedback),
                    activity.getString(R.string.common_error_3),
                    activity.requestCallback, true);
        } else
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        if (msg != null) {
            // Types 1 to 3 carry a PageResult. Only type 3 appends; the others replace the list,
            // so a refresh that returns 10 items leaves exactly those 10.
            if (activity.networkManager.getRequestType() <= 3) {
                PageResult result = (PageResult) msg.obj;
                // 不是加载更多，清空集合
                if (activity.networkManager.getRequestType() != 3)
                    activity.items.clear();
                activity.items.addAll(result.getItems());
                switch (activity.networkManager.getRequestType()) {
                    case 1:
                        activity.showContent();
                        // An empty first page shows the no-data view and leaves totalCount and
                        // pageNumber unchanged; a non-empty one stores the server's totals and
                        // redraws.
                        if (activity.items.size() <= 0) {
                            activity.showError(
                                    Integer.valueOf(R.drawable.bg_data_datafeedback),
                                    activity.getString(R.string.common_error_4));
                        }else {
                            activity.totalCount = result.getTotalCount();
                            activity.pageNumber = result.getPageNumber();
                            activity.adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        activity.showContent();
                        activity.adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        activity.adapter.notifyDataSetChanged();
                        break;
                }
                // 还有下一页时允许上拉加载
                if (activity.pageNumber < activity.pageCount())
                    activity.listView.setPullLoadEnable(true);
                else
                    activity.listView.setPullLoadEnable(false);
            } else if (activity.networkManager.getRequestType() == 4) {
                // Type 4 adds one to the answer count of the item at index activity.status, then
                // toasts and redraws.
                activity.items.get(activity.status).setAnswerNum(
                        activity.items.get(activity.status).getAnswerNum() + 1);
                ToastUtil.showToastById(activity.hostActivity, R.string.common_toast_3);
                activity.adapter.notifyDataSetChanged();
            } else if (activity.networkManager.getRequestType() == 5) {
                activity.pageNumber = 1;
                activity.networkManager.startRequest(2, activity.requestCallback);
            }
        }
    }

    @Override
    public void onStart() {
        if (activity.networkManager.getRequestType() == 1) {
            activity.showLoading();
        } else if (activity.networkManager.getRequestType() == 4
                || activity.networkManager.getRequestType() == 5) {
            // onFinish dismisses this dialog for the same two types, so it depends on onStart
            // having run first for that request.
            activity.loadingDialog = new LoadingDialog(activity.hostActivity,
                    "", true);
        }
    }

    @Override
    public void onFinish() {
        if (activity.networkManager.getRequestType() != 1) {
            // listView.onLoad() runs after every request except the first load, which uses the
            // full-screen views instead.
            activity.listView.onLoad();
        }
        // 关闭等待对话框
        if (activity.networkManager.getRequestType() == 4
                || activity.networkManager.getRequestType() == 5) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        Message msg = null;
        switch (activity.networkManager.getRequestType()) {
            case 1:
            case 2:
            case 3:
                // Types 1 to 3 all fetch the page given by pageNumber, with a page size of 10 and
                // the myclassid and teacherid intent extras; callers set pageNumber before
                // starting the request.
                msg = new ExamApi2().fetchAskList(activity.hostActivity,
                        activity.getIntent().getStringExtra("myclassid"), activity.getIntent().getStringExtra("teacherid"), 0,
                        activity.pageNumber, 10);
                break;
            case 4:
                // Answers and questions both send the text held in editText.
                msg = new ExamApi2().sendAnswer(activity.hostActivity, activity.searchText, "1", activity.editText);
                break;
            case 5:
                msg = new ExamApi2().sendQuestion(activity.hostActivity,
                        activity.appSession.getUserInfo(activity.hostActivity).getClassId(),
                        activity.getIntent().getStringExtra("myclassid"), "0",
                        activity.editText, null, "0");
                break;
        }
        return msg;
    }
}
