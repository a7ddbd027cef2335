/*
 * Paged loading of the paper list for the activity. Load type 1 is the first load, 2 is a refresh
 * and 3 is load-more. VipSpotRefreshListener starts types 2 and 3 through networkManager.
 * doRequest turns the load type into a page number. onSuccess fills or extends the adapter, and
 * the error callbacks cascade so each type gets a fitting response. The activity's pageMode is
 * shared state. doRequest advances it for load-more, onFailure rolls it back, and onSuccess
 * compares it with the page count to switch paging on or off.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

import java.util.List;

/**
 * 试卷列表分页请求回调，加载类型：1 首次加载，2 刷新，3 加载更多
 */
class VipSpotQuesHandler extends NetworkCallback {
    final VA05_VipSpotQuesActivity activity;

    VipSpotQuesHandler(VA05_VipSpotQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only the first load shows the full-page loading view; refresh and load-more rely on the
        // list's own indicators.
        if (activity.networkManager.getLoadType() == 1)
            activity.showLoading();
    }

    @Override
    public void onFinish() {
        // Ends the list's pull indicators after every request, whether it succeeded or failed.
        activity.listView.onLoad();
    }

    /**
     * On a first load, a connection error replaces the page with a retry view. On other load types
     * it falls through the onServerError, onDataError and onFailure chain, ending in a toast.
     */
    @Override
    public void onNetworkError(Message msg) {
        if (activity.networkManager.getLoadType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_empty, activity.getString(R.string.empty_not_login), activity.requestCallback, true);
        else
            onServerError(msg);
    }

    @Override
    public void onServerError(Message msg) {
        // On a first load a server error shows the same retry page as a network error. Other load
        // types pass on to onDataError.
        if (activity.networkManager.getLoadType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_empty, activity.getString(R.string.empty_not_login), activity.requestCallback, true);
        else
            onDataError(msg);
    }

    @Override
    public void onDataError(Message msg) {
        // The first load gets a no-network style retry page here. Otherwise the chain ends in
        // onFailure.
        if (activity.networkManager.getLoadType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_no_network, activity.getString(R.string.empty_fail_to_request), activity.requestCallback, true);
        else
            onFailure(msg);
    }

    @Override
    public void onFailure(Message msg) {
        // A logged-out user gets a toast and the activity is finished, but the method carries on
        // with the steps below.
        if (activity.appSession.isNotLoggedIn(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity, R.string.kmd_not_logged);
            activity.finish();
        }
        switch (activity.networkManager.getLoadType()) {
            case 3: {
                // Undoes the pre-increment made in doRequest. For example, a failed request for
                // page 3 returns pageMode from 3 to 2, so the next load-more asks for page 3
                // again.
                activity.pageMode--;
                break;
            }
        }
        // A first load that fails shows a retry page. Refresh and load-more just toast the
        // returned message, cast to String.
        if (activity.networkManager.getLoadType() == 1)
            activity.showErrorWithRetry(R.drawable.bg_404_datafeedback, activity.getString(R.string.common_error_3), activity.requestCallback, true);
        else
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Message msg) {
        // A String result is HTML or text for the web view instead of a paged list.
        if (msg.obj instanceof String) {
            activity.showContent();
            activity.showWebContent((String) msg.obj);
        } else {
            PageResult entities = (PageResult) msg.obj;
            // For first load and refresh, null data or an empty list shows the no-data page. An
            // empty load-more page is still appended.
            if ((activity.networkManager.getLoadType() == 1 ||
                    activity.networkManager.getLoadType() == 2) &&
                    (entities.getData() == null || (activity.tabType == 2 && ((List) entities.getData()).size() <= 0) ||
                            (activity.tabType == 1 && ((List) entities.getData()).size() <= 0))) {
                activity.showError(R.drawable.bg_data_datafeedback, activity.getString(R.string.empty_no_data));
            } else {
                switch (activity.networkManager.getLoadType()) {
                    // Refresh resets pageMode to 1 and then falls through into the first-load
                    // branch to replace the list.
                    case 2:
                        activity.pageMode = 1;
                    case 1:
                        activity.showContent();
                        ((BanDoubleClickWebView) activity.findViewById(R.id.vipdbWebView)).setVisibility(View.GONE);
                        activity.listView.setVisibility(View.VISIBLE);
                        if (activity.adapter instanceof VipPaperListAdapter)
                            ((VipPaperListAdapter) activity.adapter).setPapers((List) entities.getData());
                        else
                            ((VipPaperSimpleAdapter) activity.adapter).setPapers((List) entities.getData());
                        break;
                    case 3:
                        if (activity.adapter instanceof VipPaperListAdapter)
                            ((VipPaperListAdapter) activity.adapter).addPapers((List) entities.getData());
                        else
                            ((VipPaperSimpleAdapter) activity.adapter).addPapers((List) entities.getData());
                        break;
                }
                // Load-more stays enabled only while pageMode is below the page count from
                // totalCount. For example, pageMode 3 with a count of 3 turns it off.
                activity.listView.setPullLoadEnable(activity.pageMode < activity.pageCount(entities.getTotalCount()));
            }
        }
    }

    @Override
    public Message doRequest() {
        // A load type outside 1 to 3 leaves the index at 0.
        int mPageIndex = 0;
        switch (activity.networkManager.getLoadType()) {
            // The first load resets pageMode to 1 and then falls through into case 2, so both
            // first load and refresh request page 1.
            case 1:
                activity.pageMode = 1;
                mPageIndex = activity.pageMode;
            case 2:
                mPageIndex = 1;
                break;
            case 3:
                // Advances pageMode before the request. For example, 2 becomes 3 and page 3 is
                // fetched.
                mPageIndex = ++activity.pageMode;
                break;
        }
        // Pages hold 10 items. tabType 1 fetches the spot list and any other value fetches the VIP
        // list, with classId converted to a String.
        return activity.tabType == 1 ? new QuestionBankApi().getSpotPaperList(activity.hostActivity, activity.classId,
                mPageIndex, 10) : new QuestionBankApi().getVipPaperList(activity.hostActivity, activity.classId + "",
                mPageIndex, 10);
    }
}
