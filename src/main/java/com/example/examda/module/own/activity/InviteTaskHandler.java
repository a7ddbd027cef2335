/*
 * Loads the current user's invitation record for O22_InviteFriendsActivity. doRequest fetches it,
 * onStart shows the loading view, and onSuccess shows the content and hands the Invitation to
 * showInviteStatus. Every failure kind swaps in an error view whose retry uses the activity's
 * callback; the kinds differ only in image and message.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.Invitation;
import com.bravoza.library.methods.networking.NetworkCallback;

class InviteTaskHandler extends NetworkCallback {

    final O22_InviteFriendsActivity activity;

    InviteTaskHandler(O22_InviteFriendsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading();
    }

    @Override
    public void onNetworkError(Message message) {
        // Network and server errors share the same image and text, while data errors use the
        // server-error image with the timeout message.
        activity.showErrorWithRetry(R.drawable.ic_network_unavailable, activity.getString(R.string.text_fail_get_data), activity.callback, true);
    }

    @Override
    public void onServerError(Message message) {
        activity.showErrorWithRetry(R.drawable.ic_network_unavailable, activity.getString(R.string.text_fail_get_data), activity.callback, true);
    }

    @Override
    public void onDataError(Message message) {
        activity.showErrorWithRetry(R.drawable.ic_server_error, activity.getString(R.string.text_timeout_get_data), activity.callback, true);
    }

    @Override
    public void onFailure(Message message) {
        activity.showErrorWithRetry(R.drawable.ic_exception, activity.getString(R.string.text_exception_get_data), activity.callback, true);
    }

    @Override
    public void onSuccess(Message message) {
        activity.showContent();
        // message.obj is cast straight to Invitation, so a successful fetch must deliver that
        // type.
        activity.showInviteStatus((Invitation) message.obj);
    }

    @Override
    public Message doRequest() {
        return new AccountApi().fetchInvitation(activity.hostActivity);
    }
}
