/*
 * Fetches the protocol shown by NR04_ProtocolActivity and switches that screen between loading,
 * content and retryable error states. Every error kind shows a retry view wired to
 * activity.callback, with only the icon and message differing.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.Protoco;
import com.bravoza.library.methods.networking.NetworkCallback;

class ProtocolRequestCallback extends NetworkCallback {
    final NR04_ProtocolActivity activity;

    ProtocolRequestCallback(NR04_ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public Message doRequest() {
        // Category 0 looks up the protocol by class id; any other category uses the product id and
        // protocol id pair.
        return activity.category == 0 ? new ReviewApi().getProtocol(activity.hostActivity, activity.myClassId) : new ReviewApi().getProtocolId(activity.hostActivity, activity.productId, activity.protocolId);
    }

    @Override
    public void onSuccess(Message message) {
        // Content is filled only when the network manager's type is 1; for other types the loading
        // view shown in onStart stays up.
        if (activity.networkManager.getType() == 1) {
            activity.showContent();
            Protoco p = (Protoco) message.obj;
            activity.fillProtocol(p);
        }
    }

    @Override
    public void onServerError(Message e) {
        activity.showErrorWithRetry(R.drawable.error_logo, activity.getString(R.string.error_server), activity.callback, true);
    }

    @Override
    public void onDataError(Message e) {
        activity.showErrorWithRetry(R.drawable.error_logo, activity.getString(R.string.error_server), activity.callback, true);
    }

    @Override
    public void onNetworkError(Message e) {
        // A network error gets the wifi icon and message, while server and data errors share the
        // server message.
        activity.showErrorWithRetry(R.drawable.wifi_logo, activity.getString(R.string.error_wifi), activity.callback, true);
    }

    @Override
    public void onFailure(Message e) {
        activity.showErrorWithRetry(R.drawable.error, activity.getString(R.string.error_http), activity.callback, true);
    }
}
