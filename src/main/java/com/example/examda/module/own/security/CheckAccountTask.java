/*
 * Network callback that fetches the account's security level and then decides where the current
 * screen goes. It shows a loading dialog kept in LoginChecker's static field when it starts, and
 * it dismisses that dialog on finish or success. On success the activity closes. On failure with
 * requireCheck set, the UserSession account state picks the next step: state 1 or 3 shows a close
 * dialog whose button opens the password screen in reset or verify mode. Any other state, or a
 * failure without requireCheck, just closes the activity.
 */
package com.example.examda.module.own.security;

import android.app.Activity;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CheckAccountTask extends NetworkCallback {
    private final Activity activity;
    private final boolean requireCheck;

    CheckAccountTask(Activity activity, boolean requireCheck) {
        this.activity = activity;
        this.requireCheck = requireCheck;
    }

    @Override
    public void onStart() {
        // Replaces whatever dialog the shared field held, so only the latest task's dialog is
        // reachable through it.
        LoginChecker.progressDialog = new LoadingDialog(activity, activity.getString(R.string.Prompt_Loading), false);
    }

    @Override
    public void onFinish() {
        if (LoginChecker.progressDialog != null) {
            LoginChecker.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Message message) {
        if (LoginChecker.progressDialog != null) {
            LoginChecker.progressDialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void onFailure(Message message) {
        if (requireCheck) {
            UserSession mUserSession = UserSession.getInstance(activity);
            if (mUserSession.getAccountState() == 1) {
                DialogHelper.showCloseDialog(activity, new PwdTypeOneClick(this, activity));
            } else if (mUserSession.getAccountState() == 3) {
                DialogHelper.showCloseDialog(activity, new PwdTypeTwoClick(this, activity));
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public Message doRequest() {
        return new AccountApi().fetchSecurityLevel(activity);
    }
}
