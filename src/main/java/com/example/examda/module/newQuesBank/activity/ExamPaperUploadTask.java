/*
 * Submits an exam record for a paper (md5, mode, the activity's objectId and the user code) and,
 * once it is accepted, asks the activity to load the report. A non-cancelable loading dialog is
 * kept on activity.loadingDialog. onStart replaces any dialog already there and onFinish dismisses
 * it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamPaperUploadTask extends NetworkCallback {
    final NQ05_NewAnswerSheetActivity activity;
    private final String md5;
    private final String mode;

    ExamPaperUploadTask(NQ05_NewAnswerSheetActivity activity, String md5, String mode) {
        this.activity = activity;
        this.md5 = md5;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        // The old dialog is dismissed before the field is overwritten, so only one stays on
        // screen.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.progress_loading_submit, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // arg2 10001 opens the login screen and 10007 shows the server message as a toast; any
        // other failure code is silent.
        if (msg.arg2 == 10001) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        } else if (msg.arg2 == 10007) {
            ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
        }
    }

    @Override
    public void onSuccess(Message msg) {
        activity.loadReportData();
    }

    @Override
    public Message doRequest() {
        // The user code stays empty when login is needed, and the record is still submitted with
        // it.
        String userCode = "";
        if (!activity.appSession.needsLogin(activity.hostActivity)) {
            userCode = activity.appSession.getUserInfo(activity.hostActivity).getUserCode();
        }
        return new ExamApi3().submitExamRecord(activity.hostActivity, md5, 0, mode,
                userCode, 1, 0, "", activity.objectId, "");
    }
}
