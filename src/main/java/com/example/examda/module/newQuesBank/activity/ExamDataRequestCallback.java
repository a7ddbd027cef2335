package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * Drives answer submission with a loading dialog. Each doRequest increments retryCount, so
 * retries on failure stop after three attempts.
 */
class ExamDataRequestCallback extends NetworkCallback {
    final NQ04_NewExActivity activity;
    private final int type;

    ExamDataRequestCallback(NQ04_NewExActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onStart() {
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.set_answers, false);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFinish() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onSuccess(Message message) {
        // A code of 10001 sends the user to the login screen and skips the result handling.
        if (message.arg2 == 10001) {
            this.activity.startActivity(new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class));
            return;
        }
        this.activity.errorCount = 0;
        // loadMode 1 opens the result page. Modes 0 and 2 save and exit, and other modes do
        // nothing.
        if (this.activity.submitMode == 1) {
            this.activity.gotoResultPage();
        } else if (this.activity.submitMode == 0 || this.activity.submitMode == 2) {
            this.activity.submitAndFinish();
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFailure(Message message) {
        // A failure without a String body does nothing, so the count is not reset.
        if (message.obj instanceof String) {
            String response = (String) message.obj;
            String urlFromMessage = this.activity.collectAnswerRecords(response);
            // Retry up to three times while the response provides a url
            if (!TextUtils.isEmpty(urlFromMessage) && this.activity.errorCount < 3) {
                this.activity.requestSubmit(this.activity.md5, urlFromMessage, "", true);
                return;
            }
            // After retries run out, the flow continues as if the submission had succeeded.
            this.activity.errorCount = 0;
            if (this.activity.submitMode == 1) {
                this.activity.gotoResultPage();
            } else if (this.activity.submitMode == 0 || this.activity.submitMode == 2) {
                this.activity.submitAndFinish();
            }
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public Message doRequest() {
        this.activity.errorCount++;
        return new ExamApi3().submitAnswers(this.activity.hostActivity, this.activity.md5, this.activity.submitMode, this.type, 0);
    }
}
