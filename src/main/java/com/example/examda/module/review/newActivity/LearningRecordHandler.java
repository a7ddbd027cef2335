/*
 * Loads the study logs page by page for NR15_LearningRecordActvity. The network manager's type
 * picks the mode: type 1 shows full-screen loading and error views, type 2 reloads page 1 without
 * them, and type 3 asks for the next page and appends it. The activity's pageMode holds the last
 * page loaded. doRequest moves it before the call and onSuccess settles it; pull-to-load then
 * stays enabled only while pages remain.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class LearningRecordHandler extends NetworkCallback {
    final NR15_LearningRecordActvity activity;
    LearningRecordHandler(NR15_LearningRecordActvity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {
        if (activity.networkManager.getType() == 1)
            activity.showLoading();
    }

    @Override
    public void onFinish() {
        activity.lv_learning_record.onLoad();
    }

    @Override
    public void onNetworkError(Message msg) {
        // For types other than 1, errors fall through onServerError and onDataError to
        // onFailure, which shows a toast.
        if (activity.networkManager.getType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_netword, activity.getString(R.string.word_net_fail), activity.networkCallback, true);
        else
            onServerError(msg);
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.networkManager.getType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_netword, activity.getString(R.string.word_net_fail), activity.networkCallback, true);
        else
            onDataError(msg);
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.networkManager.getType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_refresh, activity.getString(R.string.word_refresh_retry), activity.networkCallback, true);
        else
            onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        switch (activity.networkManager.getType()) {
            case 3:
                // Undoes the page increment made in doRequest(), so the next load-more asks for the
                // same page.
                activity.pageMode--;
                break;
        }
        if (activity.networkManager.getType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_warning, activity.getString(R.string.word_load_fail), activity.networkCallback, true);
        else
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        // A reply whose object is not a PageResult is ignored.
        if (msg.obj instanceof PageResult) {
            PageResult response = (PageResult) msg.obj;
            List studyLogs = response.getList();
            // An empty list on type 1 or 2 shows the no-result notice; an empty type-3 page is
            // appended as is, and no notice appears.
            if ((activity.networkManager.getType() == 1 || activity.networkManager.getType() == 2)
                    && studyLogs.size() <= 0)
                activity.showError(R.drawable.ic_notice, activity.getString(R.string.no_result));
            else {
                switch (activity.networkManager.getType()) {
                    // Type 2 falls through into type 1 after resetting pageMode, so both replace
                    // the whole list.
                    case 2:
                        activity.pageMode = 1;
                    case 1:
                        activity.showContent();
                        activity.adapter.setRecords(studyLogs);
                        break;
                    case 3:
                        activity.adapter.appendRecords(studyLogs);
                        break;
                }
                // For example, 25 records make 3 pages, so loading more stays enabled while
                // pageMode is 1 or 2 and turns off at 3.
                activity.lv_learning_record.setPullLoadEnable(activity.pageMode < calcPageCount(response.getTotalCount()));
            }
        }
    }

    private int calcPageCount(int countResult) {
        // Rounds up at ten records per page: 30 gives 3, 31 gives 4 and 0 gives 0.
        int pageCount = 0;
        if (countResult % 10 == 0)
            pageCount = countResult / 10;
        else
            pageCount = countResult / 10 + 1;
        return pageCount;
    }

    @Override
    public Message doRequest() {
        int page;
        // a refresh only resets the current page once it succeeds
        switch (activity.networkManager.getType()) {
            // Type 1 resets pageMode, then falls through to share page 1 with type 2.
            case 1:
                activity.pageMode = 1;
            case 2:
                page = 1;
                break;
            case 3:
                // Worked example: with pageMode 2, type 3 sets it to 3 and asks for page 3; any
                // type other than 1, 2 or 3 asks for page 0.
                page = ++activity.pageMode;
                break;
            default:
                page = 0;
                break;
        }
        // The select-all checkbox is sent as 1 when checked and 0 otherwise.
        return new ReviewApi().getStudyLogs(activity.hostActivity, activity.cb_select_all.isChecked() ? 1 : 0, page);
    }
}
