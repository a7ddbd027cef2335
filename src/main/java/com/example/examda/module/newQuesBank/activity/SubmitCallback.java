/*
 * Submits the answers with the screen's md5 and submitMode and this callback's mode, showing a
 * modal dialog in pageCache meanwhile. doRequest sets isSubmitting and both outcomes clear it.
 * When the response yields a token, the submit is requested again with it. Otherwise, and after
 * failures other than arg2 10001, submitMode chooses the result page (1) or submitAndFinish (0 or
 * 2).
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

/** Callback for submitting answers to the server */
class SubmitCallback extends NetworkCallback {

    final NQ09_NewExamActivity activity;
    private final int mode;

    SubmitCallback(NQ09_NewExamActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        activity.pageCache = new LoadingDialog(activity.hostActivity, R.string.nq09_new_exam_activity_toast_2, false);
    }

    @Override
    public void onFinish() {
        if (activity.pageCache != null) activity.pageCache.dismiss();
    }

    @Override
    public void onFailure(Message message) {
        activity.isSubmitting = false;
        // arg2 10001 opens the login screen and leaves errorCount unchanged.
        if (message.arg2 == 10001) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        } else {
            activity.errorCount = 0;
            if (activity.submitMode == 1) {
                activity.gotoResultPage();
            } else if (activity.submitMode == 0 || activity.submitMode == 2) {
                activity.submitAndFinish();
            }
        }
    }

    @Override
    public void onSuccess(Message message) {
        activity.isSubmitting = false;
        // A result that is not a string clears isSubmitting but takes no further step.
        if (message.obj instanceof String) {
            String response = (String) message.obj;
            String token = activity.collectAnswerRecords(response);
            // Retries while a token is returned, and at most until errorCount, incremented in
            // doRequest, reaches 3.
            if (!TextUtils.isEmpty(token) && activity.errorCount < 3) {
                activity.requestSubmit(activity.md5, token, "", true);
            } else {
                // Example: once errorCount reaches 3 the chain stops even with a token, and the
                // count returns to 0 for the next submission.
                activity.errorCount = 0;
                if (activity.submitMode == 1) {
                    activity.gotoResultPage();
                } else if (activity.submitMode == 0 || activity.submitMode == 2) {
                    activity.submitAndFinish();
                }
            }
        }
    }

    @Override
    public Message doRequest() {
        activity.errorCount++;
        activity.isSubmitting = true;
        return new ExamApi3().submitAnswers(activity.hostActivity, activity.md5,
                activity.submitMode, mode, 0);
    }
}
