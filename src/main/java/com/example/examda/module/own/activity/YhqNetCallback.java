/*
 * Loads the coupon list for its screen and decides what the screen shows. Task type 1 comes with
 * loading and error pages, and task 2 comes from pull-to-refresh. onFinish resets the list's load
 * state for both. A successful result replaces activity.couponList and chooses between the list
 * and a web view for an empty result.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.RedBag;
import com.example.examda.manager.UserSession;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.view.webView.BanDoubleClickWebView;

import java.util.List;

/**
 * Network callback for the coupon list. Task 1 is the first, full-screen load and shows error
 * pages with a retry. Other tasks, such as refresh, show toasts instead.
 */
class YhqNetCallback extends com.bravoza.library.methods.networking.NetworkCallback {
    final O24_YHQActivity activity;

    YhqNetCallback(O24_YHQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only the first load shows the loading state; a refresh keeps the current list visible.
        if (activity.networkManager.getTaskType() == 1) {
            // 显示加载状态
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        activity.listView.onLoad();
    }

    /**
     * Each failure hook handles task 1 itself. Otherwise it passes on to the next hook, from this one
     * through onServerError and onDataError to onFailure, where a toast is finally shown.
     */
    @Override
    public void onNetworkError(Message msg) {
        if (activity.networkManager.getTaskType() == 1) {
            // The retry uses activity.requestCallback, so retrying reruns the same request path.
            activity.showErrorWithRetry(R.drawable.nav_close, activity.getString(R.string.error_network_null), activity.requestCallback, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (activity.networkManager.getTaskType() == 1) {
            activity.showErrorWithRetry(R.drawable.nav_close, activity.getString(R.string.error_network_null), activity.requestCallback,
                    true);
        } else {
            onDataError(msg);
        }
    }

    @Override
    public void onDataError(Message msg) {
        if (activity.networkManager.getTaskType() == 1) {
            // Data errors on the first load show a different image and text from network and
            // server errors.
            activity.showErrorWithRetry(R.drawable.bg_logo_datafeedback, activity.getString(R.string.error_server_timeout), activity.requestCallback, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        // A logged-out session shows a toast and finishes the screen. The task-type branch below
        // still runs after that.
        if (activity.appSession.isLoggedOut(activity.hostActivity)) {
            ToastUtil.showToastById(activity.hostActivity, R.string.didaccount);
            activity.finish();
        }
        if (activity.networkManager.getTaskType() == 1) {
            activity.showErrorWithRetry(R.drawable.ic_launcher, activity.getString(R.string.error_server_error), activity.requestCallback, true);
        } else {
            // For tasks other than 1, msg.obj must be a String message here.
            ToastUtil.showToast(activity.hostActivity, (String) msg.obj);
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // msg.obj must hold a List<RedBag>. The cast is unchecked, so a wrong element type only
        // fails later, when items are read.
        activity.couponList = (List<RedBag>) msg.obj;
        if (activity.couponList.size() > 0) {
            // A non-empty result clears the stored coupon notice flag, writing only when the flag
            // is set.
            if(UserSession.getInstance(activity.hostActivity).hasCouponNotice())UserSession.getInstance(activity.hostActivity).setCouponNotice(false);
            activity.showListView();
            ((BanDoubleClickWebView) activity.findViewById(R.id.loadView)).setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            // An empty result shows the web view instead of the list.
            activity.showWebView();
        }
        // showContent runs whether or not the list was empty.
        activity.showContent();
    }

    @Override
    public Message doRequest() {
        AccountApi api = new AccountApi();
        return api.logout(activity.hostActivity);
    }
}
