/*
 * Loads the editions for NR11_ScreenActivity, using the "myclassid" extra of the activity's
 * intent. The loading view is shown for every request, whatever its type. A non-empty reply fills
 * the adapter, and an empty one shows a notice with no retry. Network, server and data errors
 * always offer a retry, while a general failure shows one only for type 1.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.module.review.entitys.Edition;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;

class ScreenLoadHandler extends NetworkCallback {
    final NR11_ScreenActivity activity;
    ScreenLoadHandler(NR11_ScreenActivity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public Message doRequest() {
        return new ReviewApi().getEdition(activity.hostActivity, activity.getIntent().getStringExtra("myclassid"));
    }

    @Override
    public void onSuccess(Message msg) {
        // The reply object must be a List of Edition; the cast is unchecked.
        List<Edition> editions = (List<Edition>) msg.obj;
        if (editions.size() > 0) {
            activity.showContent();
            activity.catalogAdapter.setEditions(editions);
        } else
            activity.showError(R.drawable.ic_notice, activity.getString(R.string.no_result));
    }

    @Override
    public void onNetworkError(Message msg) {
        // Retry passes the activity's own callback, so the same request runs again.
        activity.showErrorWithRetry(R.drawable.ic_netword, activity.getString(R.string.word_net_fail), activity.networkCallback, true);
    }

    @Override
    public void onServerError(Message msg) {
        activity.showErrorWithRetry(R.drawable.ic_netword, activity.getString(R.string.word_net_fail), activity.networkCallback, true);
    }

    @Override
    public void onDataError(Message msg) {
        activity.showErrorWithRetry(R.drawable.ic_refresh, activity.getString(R.string.word_refresh_retry), activity.networkCallback, true);
    }

    @Override
    public void onFailure(Message msg) {
        if (activity.networkManager.getType() == 1)
            activity.showErrorWithRetry(R.drawable.ic_warning, activity.getString(R.string.word_load_fail), activity.networkCallback, true);
        // 10001: the login has expired
        if (msg.arg2 == 10001) {
            // The dialog's confirm button runs LoginRedirectListener, which opens the login
            // screen.
            DialogHelper.showOneButtonRes(activity.hostActivity, R.string.alter_faild, (String) msg.obj, R.string.alter_sure, new LoginRedirectListener(this));
        }
    }
}
