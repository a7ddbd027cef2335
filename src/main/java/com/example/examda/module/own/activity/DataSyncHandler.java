/*
 * Network callback that loads the app config through AccountApi and then checks through appSession
 * whether the data is current.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class DataSyncHandler extends NetworkCallback {
    final DataSyncClickListener parent;

    DataSyncHandler(DataSyncClickListener parent) {
        this.parent = parent;
    }

    @Override
    public Message doRequest() {
        return new AccountApi().loadAppConfig(this.parent.activity.hostActivity);
    }

    @Override
    public void onSuccess(Message message) {
        // A renew dialog appears when the data is not current; otherwise only a toast is shown.
        if (!this.parent.activity.appSession.isDataUpToDate(this.parent.activity.hostActivity)) {
            this.parent.activity.appSession.showRenewDialog(this.parent.activity.hostActivity);
        } else {
            ToastUtil.showToastById(this.parent.activity.hostActivity, R.string.data_sync_handler_toast);
        }
    }

    @Override
    public void onFailure(Message message) {
        // A failure takes the same path as a success, so the up-to-date check runs even when the
        // request failed.
        onSuccess(message);
    }
}
