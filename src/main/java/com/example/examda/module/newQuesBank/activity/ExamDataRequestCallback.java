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
 * Drives answer submission with a loading dialog. The reply lists the answers the server holds,
 * and those it lacks are sent again. Each doRequest increments errorCount, so these retries stop
 * after three attempts.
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
    public void onFailure(Message message) {
        // A code of 10001 sends the user to the login screen and skips the result handling. Any
        // other failure moves on as if the submit had finished, as the exam's SubmitCallback does.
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
    public void onSuccess(Message message) {
        // A reply without a String list does nothing, so the count is not reset.
        if (message.obj instanceof String) {
            String response = (String) message.obj;
            String urlFromMessage = this.activity.collectAnswerRecords(response);
            // Answers the server does not hold are sent again, up to three times
            if (!TextUtils.isEmpty(urlFromMessage) && this.activity.errorCount < 3) {
                this.activity.requestSubmit(this.activity.md5, urlFromMessage, "", true);
                return;
            }
            // Once the server holds every answer, or the retries have run out, the flow goes on.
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
