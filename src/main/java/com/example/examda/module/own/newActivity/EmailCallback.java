/*
 * Drives the network requests of NO07_ChangeModifyEmailActivity and picks the request and the
 * success handling by the activity's requestSender type. Type 1 sends a code to the new address,
 * and type 2 submits the entered code to change the email. It creates the activity's loadingDialog
 * in onStart, closes it in onFinish and onFailure, and on failure shows the message carried in
 * msg.obj.
 */
package com.example.examda.module.own.newActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class EmailCallback extends NetworkCallback {

    final NO07_ChangeModifyEmailActivity activity;

	EmailCallback(NO07_ChangeModifyEmailActivity activity) {		
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.loadingDialog = new LoadingDialog(activity.hostActivity,
                activity.getString(R.string.submitting), false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }

        DialogHelper.showOneButtonRes(activity.hostActivity, R.string.common_dialog_title, (String) msg.obj,
                R.string.common_dialog_button, null);

    }

    @Override
    public void onSuccess(Message msg) {

        // Type 1 restarts the countdown at 60 seconds, resetting it first so a running count
        // starts over; type 2 hands the new address back and closes the screen.
        switch (activity.requestSender.getType()) {
        case 1:
            activity.countdownTimer.reset();
            activity.countdownTimer.setSecondsLeft(60);
            activity.countdownTimer.start();
            break;
        case 2:
            Intent result = new Intent();
            result.putExtra("email", activity.newEmailInput.getText()
                    .toString().trim());
            // The trimmed new email is returned to the caller.
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
            break;

        }
    }

    @Override
    public Message doRequest() {
        // Stays null for any requestSender type other than 1 or 2.
        Message msg = null;

        switch (activity.requestSender.getType()) {
        case 1:
            // The current email is sent untrimmed, while the new one is trimmed.
            msg = new AccountApi().sendEmailCode(activity.hostActivity, activity.currentEmailInput
                    .getText().toString(), activity.newEmailInput.getText()
                    .toString().trim());
            break;
        case 2:
            msg = new AccountApi().modifyEmail(activity.hostActivity, activity.codeInput
                    .getText().toString().trim());
            break;
        }
        return msg;
    }

    
}
