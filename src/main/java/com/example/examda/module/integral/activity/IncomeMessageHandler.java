/*
 * Runs the paged request for the I04_integralIncome list and writes the result into that screen's
 * items, totalCount and pageIndex. The callbacks branch on the network manager's operate type: 1
 * is the first load, with full-screen loading and error states; 2 is pull refresh; 3 is load more.
 * Refresh and load more report failures only by toast, and IncomeRefreshListener sets pageIndex
 * before types 2 and 3 start.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;


import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class IncomeMessageHandler extends NetworkCallback {

    final I04_integralIncome activity;

    IncomeMessageHandler(I04_integralIncome activity) {
        this.activity = activity;
    }

    /**
     * 网络请求失败
     *
     * @param msg Message
     */
    @Override
    public void onNetworkError(Message msg) {
        // For types other than 1, each failure callback hands the message to the next (network,
        // server, data, failure), so onFailure is where refresh and load-more errors end.
        if (activity.networkManager.getOperateType() == 1) {
            // The retry runs the screen's requestCallback, which starts the first load again.
            activity.showErrorWithRetry(R.drawable.net_error, activity.getString(R.string.error_network_anomaly_retry), activity.requestCallback, true);
        } else {
            onServerError(msg);
        }
    }

    /**
     * 网络不稳定
     *
     * @param msg Message
     */
    @Override
    public void onServerError(Message msg) {
        if (activity.networkManager.getOperateType() == 1) {
            activity.showErrorWithRetry(R.drawable.net_error, activity.getString(R.string.error_network_anomaly_retry), activity.requestCallback, true);
        } else {
            onDataError(msg);
        }
    }

    /**
     * 接口请求异常回调方法
     *
     * @param msg Message
     */
    @Override
    public void onDataError(Message msg) {
        if (activity.networkManager.getOperateType() == 1) {
            activity.showErrorWithRetry(R.drawable.data_error, activity.getString(R.string.error_interface_anomaly), activity.requestCallback, true);
        } else {
            onFailure(msg);
        }
    }

    /**
     * 服务器错误
     *
     * @param msg Message
     */
    @Override
    public void onFailure(Message msg) {
        if (activity.networkManager.getOperateType() == 1) {
            activity.showErrorWithRetry(R.drawable.interface_error, activity.getString(R.string.error_server_anomaly), activity.requestCallback, true);
        } else {
            // A failed load more steps the page back, so the next load more asks for it again.
            if (activity.networkManager.getOperateType() == 3) {
                activity.pageIndex--;
            }
            // obj is cast to String before the toast, so it has to hold text.
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
        }
    }

    /**
     * 处理请求结果并刷新列表
     *
     * @param msg Message
     */
    @Override
    public void onSuccess(Message msg) {
        // A null message is dropped with no change of state.
        if (msg == null) {
            return;
        }
        // Any operate type above 3 returns before items is touched.
        if (activity.networkManager.getOperateType() > 3) {
            return;
        }
        PageResult result = (PageResult) msg.obj;
        // Types 1 and 2 clear items first and type 3 appends, so after a load more the list holds
        // every page fetched since the last clear.
        if (activity.networkManager.getOperateType() != 3) {
            activity.items.clear();
        }
        activity.items.addAll(result.getItems());
        // 1 首次加载，2 下拉刷新，3 加载更多
        switch (activity.networkManager.getOperateType()) {
            case 1:
                activity.showContent();
                // An empty first load shows the empty placeholder and does not take the totals or
                // the page index.
                if (activity.items.size() <= 0) {
                    activity.showError(R.drawable.nocomments, activity.getString(R.string.result_list_is_empty));
                } else {
                    // Totals and page index are taken from a non-empty first load and from
                    // refresh; load more keeps the old values.
                    activity.totalCount = result.getTotalCount();
                    activity.pageIndex = result.getPageIndex();
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                activity.showContent();
                activity.totalCount = result.getTotalCount();
                activity.pageIndex = result.getPageIndex();
                activity.adapter.notifyDataSetChanged();
                break;
            // A load more only redraws the list; pageIndex already holds the page that the refresh
            // listener asked for.
            case 3:
                activity.adapter.notifyDataSetChanged();
                break;
        }
        // For example, pageIndex 3 with pageCount 3 disables further loading, while pageIndex 1
        // with pageCount 3 enables it.
        if (activity.pageIndex < activity.pageCount()) {
            activity.listView.setPullLoadEnable(true);
        } else {
            activity.listView.setPullLoadEnable(false);
        }
    }

    /**
     * 在网络请求之前执行
     */
    @Override
    public void onStart() {
        // The full-screen loading state is shown only for a first load.
        if (activity.networkManager.getOperateType() == 1) {
            activity.showLoading();
        }
    }

    /**
     * 在网络请求结束后执行
     */
    @Override
    public void onFinish() {
        // Stops the list's pull indicator after a refresh or load more.
        if (activity.networkManager.getOperateType() != 1) {
            activity.listView.onLoad();
        }
    }

    /**
     * 发起网络请求
     *
     * @return Message
     */
    @Override
    public Message doRequest() {
        // Requests page pageIndex; the 1 here is where the expenditure handler passes -1.
        return new ExamApi().fetchPageByTypeList(activity.hostActivity, 1, activity.pageIndex, 4);
    }
}
