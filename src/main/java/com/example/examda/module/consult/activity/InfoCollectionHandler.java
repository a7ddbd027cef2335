/*
 * Drives every request of the collection list screen, keyed by the request type the activity's
 * network manager was started with: 1 is the first load, 2 a refresh, 3 the next page and 4 the
 * deletion of flagged items. doRequest builds the call, onStart and onFinish show and close the
 * matching progress UI, and onSuccess updates the activity's shared items list. The page counter
 * pageMode is advanced before a type 3 request and rolled back on failure. Errors for types other
 * than 1 fall through the chain of handlers down to onFailure, which shows a toast.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.News;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

class InfoCollectionHandler extends NetworkCallback {
    final C21_InformationCollectionActivity activity;

    InfoCollectionHandler(C21_InformationCollectionActivity c21_InformationCollectionActivity) {
        this.activity = c21_InformationCollectionActivity;
    }

    @Override
    public void onStart() {
        // Type 1 shows the full-screen loading state; type 4 uses a dialog kept on the activity so
        // onFinish can dismiss it.
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showLoading();
        } else if (this.activity.networkManager.getRequestType() == 4) {
            this.activity.dialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading_3, false);
        }
    }

    @Override
    public void onFinish() {
        if (this.activity.networkManager.getRequestType() == 4) {
            this.activity.dialog.dismiss();
        } else if (this.activity.networkManager.getRequestType() != 1) {
            this.activity.listView.onLoad();
        }
    }

    @Override
    public Message doRequest() {
        int page = 1;
        if (this.activity.networkManager.getRequestType() == 4) {
            // request type 4 deletes every checked item, ids joined by commas
            int i = 0;
            // With items 7 and 9 flagged, newsIds ends as "7,9".
            String newsIds = null;
            while (i < this.activity.items.size()) {
                // If nothing is flagged, newsIds stays null; DeleteSelectedListener only starts type 4
                // when at least one item is flagged.
                newsIds = this.activity.items.get(i).isFlagged() ? newsIds == null ? this.activity.items.get(i).getNewsId() : newsIds + "," + this.activity.items.get(i).getNewsId() : newsIds;
                i++;
            }
            return new ExamApi().cancelCollection(this.activity.hostActivity, newsIds, 0);
        }
        // Type 1 resets pageMode to 1 and asks for page 1. Type 2 also asks for page 1 but leaves
        // pageMode alone until success. Type 3 asks for pageMode + 1 and stores it, e.g. pageMode
        // 2 asks for page 3.
        switch (this.activity.networkManager.getRequestType()) {
            case 1:
                this.activity.pageMode = 1;
                break;
            case 2:
                break;
            case 3:
                page = this.activity.pageMode + 1;
                this.activity.pageMode = page;
                break;
            default:
                page = 0;
                break;
        }
        // The page size 10 is the same divisor pageCount uses; both must change together.
        return new ExamApi().getCollectionList(this.activity.hostActivity, page, 10, 0);
    }

    @Override
    public void onSuccess(Message msg) {
        if (this.activity.networkManager.getRequestType() == 4) {
            List<News> itemsRemove = new ArrayList();
            for (int i = 0; i < this.activity.items.size(); i++) {
                if (this.activity.items.get(i).isFlagged()) {
                    itemsRemove.add(this.activity.items.get(i));
                }
            }
            // Flagged items are removed locally before a type 2 refresh reloads the list from page
            // 1.
            this.activity.items.removeAll(itemsRemove);
            this.activity.editing = false;
            this.activity.refreshEditMode();
            if (this.activity.items.size() <= 0) {
                this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.dataCallback, true);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.networkManager.startRequest(2, this.activity.dataCallback);
            return;
        }
        this.activity.editing = false;
        this.activity.refreshEditMode();
        // Only type 3 appends; types 1 and 2 replace the list with the returned page.
        if (this.activity.networkManager.getRequestType() != 3) {
            this.activity.items.clear();
        }
        PageResult pageResult = (PageResult) msg.obj;
        List newItems = pageResult.getList();
        this.activity.items.addAll(newItems);
        if (this.activity.items.size() <= 0) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4), this.activity.dataCallback, true);
        } else {
            switch (this.activity.networkManager.getRequestType()) {
                case 1:
                    this.activity.showContent();
                    break;
                case 2:
                    // A successful refresh resets pageMode to 1, matching the page it requested.
                    this.activity.pageMode = 1;
                    this.activity.showContent();
                    break;
                default:
                    break;
            }
        }
        // Example: a total of 25 gives 3 pages, so loading more stays enabled until pageMode
        // reaches 3; a total of 20 gives exactly 2.
        boolean hasMore = this.activity.pageMode < pageCount(pageResult.getTotal());
        this.activity.listView.setPullLoadEnable(hasMore);
    }

    // ten items per page
    private int pageCount(int recordCount) {
        return recordCount % 10 == 0 ? recordCount / 10 : (recordCount / 10) + 1;
    }

    @Override
    public void onNetworkError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.dataCallback, true);
            return;
        }
        onServerError(msg);
    }

    @Override
    public void onServerError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.dataCallback, true);
            return;
        }
        onDataError(msg);
    }

    @Override
    public void onDataError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.dataCallback, true);
            return;
        }
        onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        switch (this.activity.networkManager.getRequestType()) {
            case 3:
                // Undoes the increment made in doRequest so the next load-more asks for the same
                // page again; every error kind for type 3 reaches here through the chain.
                this.activity.pageMode = this.activity.pageMode - 1;
                break;
            default:
                break;
        }
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.dataCallback, true);
        } else {
            ToastUtil.showToast(this.activity.hostActivity, (String) msg.obj);
        }
    }
}
