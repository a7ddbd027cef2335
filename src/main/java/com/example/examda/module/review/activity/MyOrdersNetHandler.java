/*
 * Callback for loading the order list through the activity's networkManager. doRequest fetches the
 * orders, onSuccess hands them to the adapter, and the error methods choose between a full-page
 * retry screen and a toast by the current request type. For types other than 1, the error methods
 * chain network, server, data, then onFailure, so each ends in a toast of msg.obj. onFinish stops
 * the list's refresh indicator whatever the outcome.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.Order;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class MyOrdersNetHandler extends NetworkCallback {
    final R23_MyOrdersListActivity activity;

    MyOrdersNetHandler(R23_MyOrdersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only type 1 covers the page with a loading view; other types show no page-level loading.
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        this.activity.listView.onLoad();
    }

    // On the first load errors fill the page; otherwise each error falls through to the next handler
    @Override
    public void onNetworkError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.handler, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.handler, true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.handler, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // When appSession reports no login, a toast is shown and the screen is finished. The
        // request-type check below still runs afterwards.
        if (this.activity.appSession.isNotLoggedIn(this.activity.hostActivity)) {
            ToastUtil.showToastById(this.activity.hostActivity, R.string.common_toast);
            this.activity.finish();
        }
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_404_datafeedback), this.activity.getString(R.string.common_error_3), this.activity.handler, true);
        } else {
            ToastUtil.showToast(this.activity.hostActivity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        List<Order> orders = (List) msg.obj;
        // Types 1 and 2 with an empty list show the empty-data screen; any other type, or a
        // non-empty list, shows the list. For example, a type 2 refresh returning 0 orders shows
        // the empty screen rather than an empty list.
        if ((this.activity.networkManager.getRequestType() != 1 && this.activity.networkManager.getRequestType() != 2) || 0 < orders.size()) {
            this.activity.showContent();
            this.activity.adapter.setItems(orders);
            return;
        }
        this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4));
    }

    @Override
    public Message doRequest() {
        // Reads the "isPay" int from the launching intent's extras, so that intent must carry
        // extras.
        return new ExamApi2().fetchPayStatus(this.activity.hostActivity, this.activity.getIntent().getExtras().getInt("isPay"));
    }
}
