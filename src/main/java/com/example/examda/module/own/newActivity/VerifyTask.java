/*
 * Network callback behind every request of the verify fragment; it picks what to send from
 * requestHelper's current type: 1 sends a login SMS code, 2 logs in with phone and code, 3
 * registers with phone and code. Error 10200 opens the captcha dialog, whose button retries as
 * type 3; other errors show the server message. Success restarts the countdown for type 1, records
 * a tel login for type 2, or marks the session logged in for type 3; types 2 and 3 then call
 * LoginChecker.checkLogin.
 */
package com.example.examda.module.own.newActivity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.AppManager;
import com.example.examda.manager.UserSession;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.module.own.security.LoginChecker;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class VerifyTask extends NetworkCallback {

    final VerifyCodeFragment owner;

    VerifyTask(VerifyCodeFragment par) {
        owner = par;
    }

    @Override
    public void onStart() {
        // Skipped when the fragment is detached, because getString needs an attached fragment;
        // onFinish and onFailure then find the previous dialog or null.
        if (owner.isAdded()) {
            owner.progressDialog = new LoadingDialog(owner.getActivity(), owner.getString(R.string.submitting), false);
        }
    }

    @Override
    public void onFinish() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
        // arg2 carries the error code.
        if (msg.arg2 == 10200) {
            owner.showCaptchaDialog();
        } else {
            DialogHelper.showOneButtonRes(owner.getActivity(), R.string.dialog_tip,
                    (String) msg.obj, R.string.dialog_button_ok, null);
        }
    }

    @Override
    public void onSuccess(Message msg) {

        switch (owner.requestHelper.getType()) {
            case 1:
                // Reset before setSecondsLeft and start, so a countdown that is already running
                // begins again from 60 seconds.
                owner.countdown.reset();
                owner.countdown.setSecondsLeft(60);
                owner.countdown.start();
                break;
            case 2:
                // The trimmed phone is stored as the username with the "tel" login type; no
                // password is saved on this path.
                UserSession appSession = UserSession.from(owner.getActivity());
                appSession.setUsername(owner.phoneInput.getText().toString().trim());
                appSession.setLoginType("tel");

                LoginChecker.checkLogin(owner.getActivity(), false);
                Intent intent = new Intent();
                intent.putExtra("succ", "1000");
                // Result code 1 with "succ"="1000" is the same result that the other login paths
                // set.
                owner.getActivity().setResult(1, intent);
                break;
            case 3:
                UserSession session = UserSession.from(owner.getActivity());
                session.setLoginState(1);
                session.setAccountType(3);

                // The member info is changed through its setters, and no save call follows in this
                // method.
                UserInfo2 info = AppManager.getInstance().getMemberInfo(owner.getActivity());
                info.setAppFirstLogin(true);
                info.setMobile(owner.phoneInput.getText().toString().trim());
                // The hosting activity's isHideVoucher extra decides the final first-login flag:
                // true leaves it false, and a missing or false extra leaves it true.
                boolean hideVoucher = owner.getActivity().getIntent().getBooleanExtra("isHideVoucher", false);
                if (hideVoucher) {
                    info.setAppFirstLogin(false);
                } else {
                    info.setAppFirstLogin(true);
                }
                LoginChecker.checkLogin(owner.getActivity(), false);
                break;
        }
    }

    @Override
    public Message doRequest() {
        Message resultMsg = null;
        // Any other type returns null; the code send passes an empty string as its third argument.
        switch (owner.requestHelper.getType()) {
            case 1:
                resultMsg = new AccountApi().sendLoginSmsCode(owner.getActivity(), owner.phoneInput.getText().toString().trim(), "");
                break;
            case 2:
                resultMsg = new AccountApi().loginBySms(owner.getActivity(), owner.phoneInput.getText().toString().trim(), owner.codeInput.getText().toString().trim());
                break;
            case 3:
                resultMsg = new AccountApi().registerByCode(owner.getActivity(), owner.phoneInput.getText().toString().trim(), owner.codeInput.getText().toString().trim());
                break;
        }
        return resultMsg;
    }
}
