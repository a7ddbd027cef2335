/*
 * Drives the paged request behind the I05_integralExpenditure list and applies its outcome to that
 * screen. The screen's network manager reports an operate type (1 first load, 2 pull refresh, 3
 * load more), and every callback branches on it. A first load shows full-screen loading, content
 * or error states, while refresh and load more only update the list and show toasts. Results go
 * into the screen's items list, totalCount and pageIndex, which its adapter and list view read.
 */
package com.example.examda.module.integral.activity;

import android.os.Message;


import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.PageResult;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExpenditureMessageHandler extends NetworkCallback {
    final I05_integralExpenditure expenditure;

    ExpenditureMessageHandler(I05_integralExpenditure expenditure) {
        this.expenditure = expenditure;
    }

    /**
     * 网络请求失败
     *
     * @param msg Message
     */
    @Override
    public void onNetworkError(Message msg) {
        // The failure callbacks form a chain: for any operate type other than 1, each passes the
        // message to the next (network, server, data, failure), so refresh and load-more errors
        // all end in onFailure's toast.
        if (expenditure.networkManager.getOperateType() == 1) {
            // A first-load failure shows a full-screen error whose retry runs the screen's
            // requestCallback again.
            expenditure.showErrorWithRetry(R.drawable.net_error, expenditure.getString(R.string.error_network_anomaly_retry), expenditure.requestCallback, true);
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
        if (expenditure.networkManager.getOperateType() == 1) {
            expenditure.showErrorWithRetry(R.drawable.net_error, expenditure.getString(R.string.error_network_anomaly_retry), expenditure.requestCallback, true);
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
        if (expenditure.networkManager.getOperateType() == 1) {
            expenditure.showErrorWithRetry(R.drawable.data_error, expenditure.getString(R.string.error_interface_anomaly), expenditure.requestCallback, true);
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
        if (expenditure.networkManager.getOperateType() == 1) {
            expenditure.showErrorWithRetry(R.drawable.interface_error, expenditure.getString(R.string.error_server_anomaly), expenditure.requestCallback, true);
        } else {
            // A failed load more steps the page back, so the next load more asks for it again.
            if (expenditure.networkManager.getOperateType() == 3) {
                expenditure.pageIndex--;
            }
            // msg.obj is cast to String here, so every failure that reaches this point needs a
            // text message in obj.
            ToastUtil.showToast(expenditure.hostActivity, (String) msg.obj);
        }
    }

    /**
     * 处理请求结果并刷新列表
     *
     * @param msg Message
     */
    @Override
    public void onSuccess(Message msg) {
        // A null message leaves the list and the paging state untouched.
        if (msg == null) {
            return;
        }
        // Operate types above 3 return before the list is changed.
        if (expenditure.networkManager.getOperateType() > 3) {
            return;
        }
        PageResult result = (PageResult) msg.obj;
        // A first load or refresh replaces the list, and a load more appends to it. For example,
        // 20 items plus a load more of 20 gives 40, while a refresh returning 20 gives 20.
        if (expenditure.networkManager.getOperateType() != 3) {
            expenditure.items.clear();
        }
        expenditure.items.addAll(result.getItems());
        // 1 首次加载，2 下拉刷新，3 加载更多
        switch (expenditure.networkManager.getOperateType()) {
            case 1:
                expenditure.showContent();
                // An empty first load shows the empty-list placeholder instead of the list and
                // keeps the old totalCount and pageIndex.
                if (expenditure.items.size() <= 0) {
                    expenditure.showError(R.drawable.nocomments, expenditure.getString(R.string.result_list_is_empty));
                } else {
                    // Paging state is updated on a non-empty first load and on refresh.
                    expenditure.totalCount = result.getTotalCount();
                    expenditure.pageIndex = result.getPageIndex();
                    expenditure.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                expenditure.showContent();
                expenditure.totalCount = result.getTotalCount();
                expenditure.pageIndex = result.getPageIndex();
                expenditure.adapter.notifyDataSetChanged();
                break;
            // A load more keeps the pageIndex that the load-more listener already advanced.
            case 3:
                expenditure.adapter.notifyDataSetChanged();
                break;
        }
        // Pull-to-load stays enabled while pageIndex is below pageCount: page 2 of 5 keeps it on,
        // and page 5 of 5 turns it off. This check runs for every handled type, including an empty
        // first load.
        if (expenditure.pageIndex < expenditure.pageCount()) {
            expenditure.listView.setPullLoadEnable(true);
        } else {
            expenditure.listView.setPullLoadEnable(false);
        }
    }

    /**
     * 在网络请求之前执行
     */
    @Override
    public void onStart() {
        // Only a first load shows the full-screen loading state.
        if (expenditure.networkManager.getOperateType() == 1) {
            expenditure.showLoading();
        }
    }

    /**
     * 在网络请求结束后执行
     */
    @Override
    public void onFinish() {
        // onLoad ends the list view's pull indicator; here it is called only for refresh and load
        // more.
        if (expenditure.networkManager.getOperateType() != 1) {
            expenditure.listView.onLoad();
        }
    }

    /**
     * 发起网络请求
     *
     * @return Message
     */
    @Override
    public Message doRequest() {
        // Requests page pageIndex with -1 as the second argument, where the income handler passes
        // 1. The last argument is 4 in both handlers.
        return new ExamApi().fetchPageByTypeList(expenditure.hostActivity, -1, expenditure.pageIndex, 4);
    }
}
