/*
 * Loads the exam check links for the session's current class and area and shows them in the exam
 * check screen. On success the number of entries picks the layout: none gives a blank notice, one
 * opens straight in the web view, several fill the list. Failures on the first load (type 1) each
 * show a full error page whose retry reruns activity.dataCallback; on other load types they fall
 * through the callbacks until onFailure toasts the message.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.WebLink;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class ExamCheckHandler extends NetworkCallback {
    final C22_ExamCheck activity;

    ExamCheckHandler(final C22_ExamCheck activity) {
        this.activity = activity;
    }

    /*
     * 超时
     */
    @Override
    public void onNetworkError(Message originMessage) {
        // A timeout on the first load shows the same timeout page as a network error; later loads
        // pass on to onServerError.
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_forbidden),
                    activity.getString(R.string.network_timeOut),
                    activity.dataCallback, true);
        } else {
            onServerError(originMessage);
        }

    }

    /*
     * 网络错误
     */
    @Override
    public void onServerError(Message originMessage) {

        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_forbidden),
                    activity.getString(R.string.network_timeOut),
                    activity.dataCallback, true);
        } else {
            // Failures that are not first loads step down one level until onFailure toasts them.
            onDataError(originMessage);
        }

    }

    /**
     * 失败回调
     */
    @Override
    public void onDataError(Message originMessage) {

        // Same first-load page as the other errors, but with the error icon and the network_error
        // text.
        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_error),
                    activity.getString(R.string.network_error),
                    activity.dataCallback, true);
        } else {
            onFailure(originMessage);
        }

    }

    /**
     * 错误信息提示
     */
    @Override
    public void onFailure(Message originMessage) {

        if (activity.networkManager.getLoadType() == 1) {
            activity.showErrorWithRetry(Integer.valueOf(R.drawable.tip_icon_warning),
                    activity.getString(R.string.data_error),
                    activity.dataCallback, true);
        } else {
            // For later loads obj must be a String holding the text to show; another type fails
            // the cast.
            String errorMessage = (String) originMessage.obj;
            ToastUtil.showToast(activity.hostActivity, errorMessage);
        }
    }

    /*
     * 请求成功
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Message originMessage) {
        // Results are appended and the list is not cleared here, so a second successful load adds
        // to the entries already held.
        activity.entries.addAll((List<WebLink>) originMessage.obj);
        activity.showContent();
        // Checked after showContent, so an empty result replaces the content with the blank
        // notice.
        if (activity.entries.size() == 0) {
            activity.showError(Integer.valueOf(R.drawable.tip_icon_blank),
                    activity.getString(R.string.data_blank));
        } else if (activity.entries.size() == 1) {
            // A single entry skips the list and loads its URL straight into the web view with the
            // screen's headers.
            activity.webView.loadUrl(activity.entries.get(0).getUrl(), activity.headers);
        } else {
            activity.findViewById(R.id.webView).setVisibility(View.GONE);
            activity.findViewById(R.id.listView).setVisibility(View.VISIBLE);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络请求前的准备
     */
    @Override
    public void onStart() {
        // Only the first load covers the screen with the loading view.
        if (activity.networkManager.getLoadType() == 1) {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
    }

    /**
     * 请求网络动作 发送消息
     */
    @Override
    public Message doRequest() {
        // The area code is concatenated with "" to pass it as a string; class and area are read
        // from the session each time a request is built.
        return new ExamApi().fetchByClassAreaV(activity.hostActivity, activity.appSession.getCurrentClass(activity.hostActivity).getClassId(),
                activity.appSession.getCurrentArea(activity.hostActivity).getAreaCode() + "");
    }
}
