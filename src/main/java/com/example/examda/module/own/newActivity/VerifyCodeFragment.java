/*
 * Fragment for logging in with a phone number or email and an SMS verification code. It inflates
 * its layout, wires three buttons to one VerifyClickListener, and runs every network call through
 * requestHelper with the single VerifyTask callback. That callback reads requestHelper's type to
 * decide what to send: 1 requests a code, 2 logs in with the code, 3 registers by code. An
 * SmsCountdown on the send button reports each tick to VerifyCountdownListener, which keeps
 * countdownSeconds and canSendCode current so that a rebuilt view can resume the countdown.
 */
package com.example.examda.module.own.newActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.activity.BaseFragment;
import com.example.examda.api.ApiConfig;
import com.example.examda.manager.AppManager;
import com.example.examda.module.own.activity.O04_PublicWebActivity;
import com.example.examda.module.own.security.SmsCountdown;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.util.InputValidator;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;

public class VerifyCodeFragment extends BaseFragment {

    /**
     * Replaced in bindViews each time the view is built; VerifyTask restarts it at 60 seconds
     * after a code is sent.
     */
    SmsCountdown countdown;
    HttpRequest requestHelper;
    EditText phoneInput, codeInput;
    private AnimationButton sendCodeButton;
    LoadingDialog progressDialog;

    /**
     * Starts true; VerifyCountdownListener sets it false when a tick reports zero, and from then
     * on the code button builds a CaptchaTask instead of calling requestCode directly.
     */
    boolean canSendCode = true;
    /**
     * Seconds left as last reported by the countdown; bindViews resumes a countdown only when this
     * is non-zero.
     */
    int countdownSeconds;

    private View.OnClickListener clickListener = new VerifyClickListener(this);

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent layout params are applied to the root; the
        // SuppressLint above silences that lint warning.
        View rootLayout = LayoutInflater.from(getActivity()).inflate(R.layout.gr009_fragment_verify, null);
        bindViews(rootLayout);

        return rootLayout;
    }

    @Override
    protected void loadData() {
    }

    private void bindViews(View view) {
        // A new HttpRequest each time the view is built, while taskCallback is created once with
        // the fragment, so every request shares it.
        requestHelper = new HttpRequest();

        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        codeInput = (EditText) view.findViewById(R.id.et_verification_code);
        sendCodeButton = (AnimationButton) view.findViewById(R.id.btn_request_code);
        sendCodeButton.setOnClickListener(clickListener);
        view.findViewById(R.id.btn_submit).setOnClickListener(clickListener);
        view.findViewById(R.id.btn_request_register).setOnClickListener(clickListener);

        // On the first build countdownSeconds is 0 and a 60-second countdown is created but not
        // started. If a rebuilt view finds, say, 42 seconds left, the old countdown is reset and a
        // new one starts from 42 on the new button.
        if (countdownSeconds == 0) {
            countdown = new SmsCountdown(getActivity(), sendCodeButton, 60);
        } else {
            countdown.reset();
            countdown = new SmsCountdown(getActivity(), sendCodeButton, countdownSeconds);
            countdown.start();
        }
        // Set after either branch so that ticks from the new countdown keep countdownSeconds and
        // canSendCode updated.
        countdown.setListener(new VerifyCountdownListener(this));

        phoneInput.setText(AppManager.getInstance().cityName);
    }

    /**
     * Sends request type 2 only when the phone check passes and the trimmed code is non-empty;
     * each failure shows its own toast.
     */
    final void submitCode() {
        if (validatePhone()) {
            if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                ToastUtil.showToastById(getActivity(), R.string.empty_verification_code);
            } else {
                requestHelper.execute(2, taskCallback);
            }
        }
    }

    final void requestCode() {
        if (validatePhone()) {
            requestHelper.execute(1, taskCallback);
        }
    }


    /**
     * Accepts the trimmed input if it passes either the phone-number check or the email check.
     * Empty input and a bad format each show a different toast and return false.
     */
    private boolean validatePhone() {
        boolean result = false;
        String phoneNo = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showToastById(getActivity(), R.string.empty_phone_no);
        } else {
            if (new InputValidator().isPhoneNumber(phoneNo) || new InputValidator().isEmail(phoneNo)) {
                result = true;
            } else {
                ToastUtil.showToast(getActivity(), getString(R.string.phone_format_error));
            }
        }
        return result;
    }

    final void openAgreement() {
        Intent intent = new Intent(getActivity(), O04_PublicWebActivity.class);
        intent.putExtra("title", getString(R.string.user_agreement));
        intent.putExtra("url", new ApiConfig().urlServiceHelpAsset);
        intent.putExtra("type", 0);
        startActivity(intent);

    }

    @SuppressLint("InflateParams")
    public void showCaptchaDialog() {
        // The dialog shows the trimmed phone text, and its button runs request type 3 through
        // ResendClickListener.
        DialogHelper.showStringCloseDialog(getActivity(), phoneInput.getText().toString().trim(), new ResendClickListener(this));
    }

    /**
     * Field initializers run when the fragment is constructed, so this callback exists before
     * onCreateView; every requestHelper.execute call in these files passes it.
     */
    NetworkCallback taskCallback = new VerifyTask(this);

}
