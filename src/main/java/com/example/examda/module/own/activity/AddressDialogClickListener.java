/*
 * Handles the button of the dialog shown when an address update fails. It reaches the form through
 * the callback's submitListener chain and closes the form only when the session reports the user
 * as logged out.
 */
package com.example.examda.module.own.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AddressDialogClickListener implements View.OnClickListener {
    final AddressSubmitCallback callback;

    AddressDialogClickListener(AddressSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback.submitListener.activity.appSession.isLoggedOut(callback.submitListener.activity.hostActivity)) {
            ToastUtil.showToastById(callback.submitListener.activity.hostActivity, R.string.didaccount);
            callback.submitListener.activity.finish();
        }
    }
}
