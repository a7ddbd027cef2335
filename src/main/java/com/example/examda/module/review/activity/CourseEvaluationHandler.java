/*
 * Drives each network operation of the course evaluation screen, keyed by the number
 * networkManager.getOperation() returns: 1 first load, 2 refresh, 3 next page, 4 like, 5 reply, 6
 * new comment. doRequest picks the ExamApi2 call for that number, onStart and onFinish wrap it in
 * the loading view or dialog, and onSuccess either merges a fetched page into the activity's
 * answers and bestAnswers lists or, after a submit, reloads page one. Errors cascade from network
 * to server to data to failure, so a failed first load ends on a full-screen retry view and any
 * other operation on a toast of message.obj.
 */
package com.example.examda.module.review.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;


class CourseEvaluationHandler extends NetworkCallback {
    final R07_CourseEvaluationActivity activity;

    CourseEvaluationHandler(R07_CourseEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Message message) {
        // Reached directly or at the end of the error cascade; only the first load replaces the
        // screen with a retry view, other operations toast message.obj, which has to be a String
        // for the cast to succeed.
        if (activity.networkManager.getOperation() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_404_datafeedback),
                    activity.getString(R.string.common_error_3),
                    activity.requestCallback, true);
        } else {
            ToastUtil.showToast(activity.hostActivity, (String) message.obj);
        }
    }

    /**
     * A null message or a submit operation (4 to 6) carries no page to merge, so it is handled in
     * the first branch, which returns; a null message on operations 1 to 3 matches no inner branch
     * and is dropped.
     */
    @Override
    public void onSuccess(Message message) {
        /**
         * 数据加载成功处理
         */
        if (null == message || activity.networkManager.getOperation() > 3) {
            if (activity.networkManager.getOperation() == 4) {
                if (null != activity.itemHolder) {
                    // Marks the liked row by passing 1, then clears itemHolder so the same holder
                    // is not reused by the next success.
                    activity.applyDigg(activity.itemHolder, 1);
                    activity.itemHolder = null;

                }
            } else if (activity.networkManager.getOperation() == 5) {
                // After a reply the list is refetched from page one with operation 2; pageNumber
                // is reset before execute because doRequest reads it.
                activity.pageNumber = 1;
                activity.networkManager.execute(
                        2,
                        activity.requestCallback);
                ToastUtil.showToast(
                        activity.hostActivity,
                        activity.getResources().getString(
                                R.string.common_toast_3));
            } else if (activity.networkManager.getOperation() == 6) {
                // Same reload as after a reply, with its own toast.
                activity.pageNumber = 1;
                activity.networkManager.execute(
                        2,
                        activity.requestCallback);
                ToastUtil.showToast(
                        activity.hostActivity,
                        activity.getResources().getString(
                                R.string.course_evaluation_handler_toast));
            }
            return;
        }
        PageResult ar = (PageResult) message.obj;
        // Only operation 3 keeps the existing answers, so a next page is appended while first
        // loads and refreshes replace the list.
        if (activity.networkManager.getOperation() != 3) {
            activity.answers.clear();
        }
        // 如果是第一页的话，加入"热门回复"
        if (activity.pageNumber == 1) {
            // Hot answers are rebuilt only for page one, and the header is shown only when the hot
            // list is non-empty; later pages leave both untouched.
            activity.bestAnswers.clear();
            activity.bestAnswers.addAll(ar.getHotList());
            if (activity.bestAnswers.size() > 0) {
                activity.fillTags(activity.bestAnswers,
                        activity.tagLayout);
                activity.headerView.setVisibility(View.VISIBLE);
            } else {
                activity.headerView.setVisibility(View.GONE);
            }
        }
        activity.answers.addAll(ar.getList());
        // The fetch operations differ only in view state: 1 also handles the empty case and copies
        // totalCount and pageNumber from the result, 2 restores the content view, 3 only refreshes
        // the adapter.
        switch (activity.networkManager.getOperation()) {
            case 1:
                activity.showContent();
                // An empty first load shows the no-data view and leaves totalCount and pageNumber
                // unchanged.
                if (activity.answers.size() <= 0) {
                    activity.showError(
                            Integer.valueOf(R.drawable.bg_data_datafeedback),
                            activity.getString(R.string.common_error_4));
                } else {
                    activity.totalCount = ar.getTotalCount();
                    activity.pageNumber = ar.getPageIndex();
                    activity.adapter
                            .notifyDataSetChanged();
                }
                break;
            case 2:
                activity.showContent();
                activity.adapter
                        .notifyDataSetChanged();
                break;
            case 3:
                activity.adapter
                        .notifyDataSetChanged();
                break;
        }

        /**
         * 当前页小于总页数时允许上拉加载，否则禁止
         */
        if (activity.pageNumber < activity.pageCount()) {
            // Example: with pageNumber 2 and pageCount() 3, pull-up loading stays on; once
            // pageNumber reaches 3 it is turned off.
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public Message doRequest() {
        Message message = null;
        switch (activity.networkManager.getOperation()) {
            case 1:
            case 2:
            case 3:
                // Operations 1 to 3 share one request, with the class id from the launching
                // intent's myclassid extra; only activity.pageNumber varies between them.
                message = new ExamApi2().fetchSelfList(
                        activity.hostActivity, activity
                                .getIntent()
                                .getStringExtra("myclassid"), 0,
                        activity.pageNumber, 10);
                break;
            case 4:
                message = new ExamApi2().likeComment(
                        activity.hostActivity, activity.selectedTag);
                break;
            case 5:
                message = new ExamApi2().sendReply(
                        activity.hostActivity, activity.selectedTag,
                        activity.sortType, activity.editText, 1);
                break;
            case 6:
                // The course detail screen may be absent from appSession, and then an empty string
                // is sent instead of a play value; when it is present, getPlayInfo must return at
                // least 11 entries for index 10 to be read.
                NR10_CourseDetailsActivity nr10 = activity.appSession.getCourseDetailsActivity();
                String[] playInfo = nr10 != null ? nr10.getPlayInfo(nr10
                        .getUrl()) : null;
                message = new ExamApi2().sendWords(
                        activity.hostActivity, activity
                                .getIntent().getStringExtra(
                                        "myclassid"),
                        activity.editText, activity.getIntent()
                                .getStringExtra("teacherid"),
                        playInfo != null ? playInfo[10] : "");
                break;
        }
        // Any operation outside 1 to 6 returns null.
        return message;
    }

    @Override
    public void onStart() {
        // Only the first load takes over the screen with a loading view; other operations skip it.
        if (activity.networkManager.getOperation() == 1) {
            activity.showLoading();
        }
        // 提交类操作显示加载对话框
        if (activity.networkManager.getOperation() > 4) {
            // Created for operations 5 and 6 and dismissed in onFinish under the same test, so
            // onStart has to run before onFinish for these operations.
            activity.loadingDialog = new LoadingDialog(
                    activity.hostActivity,
                    R.string.common_loading_2, true);
        }
    }

    @Override
    public void onNetworkError(Message message) {
        if (activity.networkManager.getOperation() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_network_datafeedback),
                    activity.getString(R.string.common_error_2),
                    activity.requestCallback, true);
        } else {
            onServerError(message);
        }
    }

    @Override
    public void onFinish() {
        // Every operation except the first load ends the list's pull state through onLoad.
        if (activity.networkManager.getOperation() != 1) {
            activity.listView.onLoad();
        }
        if (activity.networkManager.getOperation() > 4) {
            activity.loadingDialog.dismiss();
        }

    }

    @Override
    public void onServerError(Message message) {
        if (activity.networkManager.getOperation() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_network_datafeedback),
                    activity.getString(R.string.common_error_2),
                    activity.requestCallback, true);
        } else {
            onDataError(message);
        }
    }

    @Override
    public void onDataError(Message message) {
        if (activity.networkManager.getOperation() == 1) {
            activity.showErrorWithRetry(
                    Integer.valueOf(R.drawable.bg_logo_datafeedback),
                    activity.getString(R.string.common_error),
                    activity.requestCallback, true);
        } else {
            onFailure(message);
        }
    }
}
