/*
 * Network callback for IF09_HotSpecialActivity's paged list. doRequest asks InformationApi for
 * page loadedCount of the current marks' news class, ten items at a time, and onSuccess stores the
 * total, fills newsList and notifies the adapter. Only the first load uses the full-screen loading
 * and error views; refresh and load-more finish through listView.onLoad and report failures as a
 * toast. The page number lives in the activity's loadedCount, which HotSpecialRefreshListener
 * resets or advances before it requests.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.entitys.PageResult;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

/**
 * Drives the hot-specials list, with behaviour keyed on the task type: 1 is the first load, 2
 * a refresh and 3 load-more.
 */
class HotSpecialLoadCallback extends NetworkCallback {
    final IF09_HotSpecialActivity activity;

    HotSpecialLoadCallback(IF09_HotSpecialActivity iF09_HotSpecialActivity) {
        this.activity = iF09_HotSpecialActivity;
    }

    @Override
    public void onStart() {
        // For types 2 and 3 nothing is shown here, and the current list stays on screen.
        if (this.activity.networkManager.getTaskType() == 1) {
            this.activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        // For types 2 and 3, onLoad runs after both success and failure.
        if (this.activity.networkManager.getTaskType() != 1) {
            this.activity.listView.onLoad();
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (this.activity.networkManager.getTaskType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.requestListener, true);
            return;
        }
        // Assumes msg.obj is a String on failure; any other type throws ClassCastException at the
        // cast.
        ToastUtil.showToast(this.activity.hostActivity, (String) msg.obj);
    }

    @Override
    public void onSuccess(Message msg) {
        List list = null;
        switch (this.activity.networkManager.getTaskType()) {
            case 1:
            case 2:
            case 3:
                // These empty checks apply to refresh and load-more too, so an empty page there
                // also shows the full-screen error.
                if (msg.arg2 == 10009 || ((PageResult) msg.obj) == null) {
                    this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.requestListener, true);
                    return;
                }
                PageResult model = (PageResult) msg.obj;
                if (model.getItems() != null) {
                    list = model.getItems();
                }
                if (list == null || list.size() == 0) {
                    this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.requestListener, true);
                    return;
                }
                // The server's total count is stored before the list changes, so getPageCount
                // below can use it.
                this.activity.totalItems = model.getTotalCount();
                this.activity.showContent();
                // Refresh and first load replace the list, and only load-more (task 3) appends.
                if (this.activity.networkManager.getTaskType() < 3) {
                    this.activity.newsList.clear();
                }
                this.activity.newsList.addAll(list);
                this.activity.adapter.notifyDataSetChanged();
                // Load-more stays enabled while loadedCount is below getPageCount(). For example,
                // with 3 pages, loadedCount 2 keeps it on and loadedCount 3 turns it off.
                if (this.activity.loadedCount < this.activity.getPageCount()) {
                    this.activity.listView.setPullLoadEnable(true);
                    return;
                } else {
                    this.activity.listView.setPullLoadEnable(false);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public Message doRequest() {
        // getCurrentMarks is called twice. With no marks set, the class id sent is the empty
        // string.
        String classId = this.activity.appSession.getCurrentMarks(this.activity.hostActivity) != null ? this.activity.appSession.getCurrentMarks(this.activity.hostActivity).getNewsClassId() : "";
        switch (this.activity.networkManager.getTaskType()) {
            case 1:
                // the first load advances the page, then requests like a refresh
                IF09_HotSpecialActivity iF09_HotSpecialActivity = this.activity;
                iF09_HotSpecialActivity.loadedCount++;
            case 2:
            case 3:
                // The page size is fixed at 10, and loadedCount is read after any increment. For
                // example, starting from 0, the first load asks for page 1.
                return new InformationApi().loadHotSpecials(this.activity.hostActivity, classId, this.activity.loadedCount, 10);
            default:
                return null;
        }
    }
}
