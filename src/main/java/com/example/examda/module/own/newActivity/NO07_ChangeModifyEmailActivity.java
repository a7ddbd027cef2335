/*
 * Changes the user's email. The current email from the session is shown read-only, and the user
 * enters a new email and a code. One HttpRequest and one callback serve both requests: sendCode
 * sends request 1 after checking the new email, and submitChange sends request 2 after checking
 * both the new email and the code. An SmsCountdown built with 60 is tied to the send button and
 * reset when the activity is destroyed.
 */
package com.example.examda.module.own.newActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.UserSession;
import com.example.examda.module.own.security.SmsCountdown;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.HttpRequest;
import com.bravoza.library.methods.networking.NetworkCallback;
import com.bravoza.library.view.animation.AnimationButton;

public class NO07_ChangeModifyEmailActivity extends BaseActivity {

    EditText currentEmailInput, codeInput, newEmailInput;
    LoadingDialog loadingDialog;
    private AnimationButton sendCodeButton;
    private ImageView clearIcon;
    HttpRequest requestSender;
    private ProgressBar progressBar;
    SmsCountdown countdownTimer;
    private View.OnClickListener clickListener = new EmailClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no07_change_modify_email_activity);
        // The title reuses the bind-change screen's string resource, so editing that string
        // changes both screens.
        showTitleRes(R.string.no06_change_modify_bind_activity_title, R.color.title_bg_red, R.color.title_text_white);
        showIconBar(R.drawable.btn_arrow_red_left);
        initViews();
    }

    private void initViews() {
        // Created before any listener is attached, so clicks passed on to sendCode or submitChange
        // find the sender already set.
        requestSender = new HttpRequest();
        currentEmailInput = (EditText) findViewById(R.id.oldEmailInput);
        codeInput = (EditText) findViewById(R.id.codeInput);
        progressBar = (ProgressBar) findViewById(R.id.loadingVerifyCodeBar);
        sendCodeButton = (AnimationButton) findViewById(R.id.sendCodeButton);
        sendCodeButton.setOnClickListener(clickListener);
        findViewById(R.id.no07_change_modify_email_activity_view).setOnClickListener(clickListener);
        newEmailInput = (EditText) findViewById(R.id.newEmailInput);
        clearIcon = (ImageView) findViewById(R.id.editAccountIcon);
        clearIcon.setOnClickListener(clickListener);
        // The countdown is given the send button, so its timing is tied to that button; onDestroy
        // resets it.
        countdownTimer = new SmsCountdown(hostActivity, sendCodeButton, 60);
        currentEmailInput.setText(UserSession.getInstance(hostActivity).getUserInfo().getEmail());
        // Disabled so the email filled in from the session cannot be edited; only the new email
        // and the code are typed.
        currentEmailInput.setEnabled(false);
        clearCode();
    }

    /**
     * Empties the new email field and calls AccountApi.downloadImage with clearIcon and
     * progressBar as its views. Runs once from initViews and is package-visible for further calls.
     */
    final void clearCode() {
        newEmailInput.setText("");
        new AccountApi().downloadImage(hostActivity, clearIcon, progressBar, null);
    }

    protected void submitChange() {
        // The new email is checked before the code, so when both are blank only the email toast
        // appears; trim makes whitespace count as blank.
        if (TextUtils.isEmpty(newEmailInput.getText().toString().trim())) {
            ToastUtil.showToast(hostActivity, getString(R.string.no07_change_modify_email_activity_toast_2));
        } else if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastUtil.showToastById(hostActivity, R.string.no07_change_modify_email_activity_toast);
        } else {
            requestSender.request(2, requestCallback);
        }
    }

    final void sendCode() {
        if (TextUtils.isEmpty(newEmailInput.getText().toString().trim())) {
            ToastUtil.showToast(hostActivity, getString(R.string.no07_change_modify_email_activity_toast_2));
        } else {
            // Sending a code needs only the new email. Request 1 here and request 2 in
            // submitChange share the same requestCallback.
            requestSender.request(1, requestCallback);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check avoids a NullPointerException if the activity is destroyed before
        // initViews has created the countdown.
        if (countdownTimer != null) {
            countdownTimer.reset();
        }
        super.onDestroy();
    }

    private NetworkCallback requestCallback = new EmailCallback(this);
}
