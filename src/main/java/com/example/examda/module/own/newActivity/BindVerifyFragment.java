package com.example.examda.module.own.newActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.security.SmsCountdown;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * One step of binding a mobile number. requestType 1 binds the number typed in; requestType 2
 * first verifies the number the user already has, then tells resultListener. Request 1 sends a
 * code, 2 binds, 3 verifies (see SubmitCallback).
 */
@SuppressLint("ValidFragment")
public class BindVerifyFragment extends Fragment implements View.OnClickListener {

    int requestType;
    HttpRequest requestSender;
    SmsCountdown countdownTimer;
    LoadingDialog progressDialog;
    /** The mobile number; for requestType 2 the stored one, not editable. */
    EditText mobileInput;
    /** Sent along with the request for a code. */
    EditText codeInput;
    /** The code received, sent with the bind or verify request. */
    EditText emailInput;
    OnResultListener resultListener;
    private NetworkCallback submitCallback = new SubmitCallback(this);

    public BindVerifyFragment(int requestType) {
        this.requestType = requestType;
    }

    public void setListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's own root layout params are not applied.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bind_verify, null);
        requestSender = new HttpRequest();
        mobileInput = (EditText) rootView.findViewById(R.id.et_phone);
        codeInput = (EditText) rootView.findViewById(R.id.et_send_code);
        emailInput = (EditText) rootView.findViewById(R.id.et_verification_code);
        Button sendCodeButton = (Button) rootView.findViewById(R.id.btn_request_code);
        sendCodeButton.setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        rootView.findViewById(R.id.tv_get_code_tip).setOnClickListener(new DismissOnClickListener(this, rootView));
        // The countdown starts when a code has been sent (SubmitCallback, request 1).
        countdownTimer = new SmsCountdown(getActivity(), sendCodeButton, 60);
        // requestType 2 needs a session holding user info, since the mobile is read from it.
        if (requestType == 2) {
            mobileInput.setText(UserSession.getSession(getActivity()).getUserInfo().getMobile());
            mobileInput.setEnabled(false);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_request_code:
                // Only requestType 1 checks the typed number. For type 2 the field holds the
                // stored number and cannot be edited.
                if (requestType == 1 && TextUtils.isEmpty(mobileInput.getText().toString().trim())) {
                    ToastUtil.showToastById(getActivity(), R.string.empty_phone_no);
                } else {
                    requestSender.execute(1, submitCallback);
                }
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                    ToastUtil.showToastById(getActivity(), R.string.empty_verification_code);
                } else {
                    // requestType 1 sends request 2 (bind). Every other type sends request 3
                    // (verify).
                    requestSender.execute(requestType == 1 ? 2 : 3, submitCallback);
                }
                break;
            default:
                break;
        }
    }

    /** Clears the code fields after a failed request so the user enters them again. */
    final void resetForm() {
        codeInput.setText("");
        emailInput.setText("");
    }

    /** Stops the countdown; called when the hosting screen is destroyed. */
    public void release() {
        // The timer is null when onCreateView never ran, for example if the view was never
        // created.
        if (countdownTimer != null) {
            countdownTimer.reset();
        }
    }
}
