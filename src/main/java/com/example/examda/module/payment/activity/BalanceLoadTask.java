/*
 * Network callback for the payment-success screen. doRequest asks AccountApi for the security
 * level through the activity's host, a success makes the activity refresh its pay state, and a
 * failure does nothing.
 */
package com.example.examda.module.payment.activity;

import android.os.Message;

import com.example.examda.api.AccountApi;
import com.bravoza.library.methods.networking.NetworkCallback;

class BalanceLoadTask extends NetworkCallback {
    final P03_PaymentSuccessReminderActivity activity;

    BalanceLoadTask(P03_PaymentSuccessReminderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Message message) {
    }

    @Override
    public void onSuccess(Message message) {
        activity.refreshPayState();
    }

    @Override
    public Message doRequest() {
        return new AccountApi().fetchSecurityLevel(activity.hostActivity);
    }
}
