/*
 * Network callback used when the stored member is a visitor. It fetches default info through
 * ExamApi2 and shows the shared loading dialog from LoginChecker while the request runs. Success
 * dismisses that dialog and closes the activity. Failure calls CouponPopup.requestCoupons with the
 * web callback view id, the system error text and a FinishOnClick listener, whose click closes the
 * activity.
 */
package com.example.examda.module.own.security;

import android.app.Activity;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.popup.CouponPopup;
import com.bravoza.library.methods.networking.NetworkCallback;

class FailExitTask extends NetworkCallback {
    private final Activity activity;

    FailExitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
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
        CouponPopup.requestCoupons(activity, R.id.public_web_callback_view, 1, activity.getString(R.string.H5_sys_error), new FinishOnClick(this, activity));
    }

    @Override
    public Message doRequest() {
        return new ExamApi2().fetchDefaultInfo(activity);
    }
}
