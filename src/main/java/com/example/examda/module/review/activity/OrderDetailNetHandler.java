/*
 * Loads one order by the activity's orderId and shows it through showOrderDetail. onStart shows
 * the loading view whatever the request type. Errors on request type 1 show a full-page retry
 * screen. On other types, network and data errors both pass through onServerError to onFailure,
 * which toasts msg.obj.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.Order;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class OrderDetailNetHandler extends NetworkCallback {
    final R24_MyOrderdetailActivity activity;

    OrderDetailNetHandler(R24_MyOrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.showLoading();
    }

    @Override
    public void onNetworkError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.handler, true);
        } else {
            // Here a network error skips onDataError and reaches onFailure through onServerError.
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_network_datafeedback), this.activity.getString(R.string.common_error_2), this.activity.handler, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (this.activity.networkManager.getRequestType() == 1) {
            this.activity.showErrorWithRetry(Integer.valueOf(R.drawable.bg_logo_datafeedback), this.activity.getString(R.string.common_error), this.activity.handler, true);
        } else {
            // A server error on a non-first request goes to onServerError. That call in turn ends
            // in onFailure, so only a toast appears.
            onServerError(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // With no login, the screen shows a toast and finishes; the request-type check below still
        // runs afterwards.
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
    public Message doRequest() {
        // The activity's orderId must be set before the request starts, since it is read here at
        // request time.
        return new ExamApi2().fetchByPathId(this.activity.hostActivity, this.activity.orderId);
    }

    @Override
    public void onSuccess(Message msg) {
        Order order = (Order) msg.obj;
        // A null order shows the empty-data screen instead of calling showOrderDetail with null.
        if (order == null) {
            this.activity.showError(Integer.valueOf(R.drawable.bg_data_datafeedback), this.activity.getString(R.string.common_error_4));
            return;
        }
        this.activity.showContent();
        this.activity.showOrderDetail(order);
    }
}
