/*
 * Submits an exam record for one exam and pager id, sending the signed-in user's token or an empty
 * string. onStart closes any open loading dialog and shows a new one only when showDialog is set.
 * On success the host's pending list is cleared, and saveCacheAndSync(false) also runs when
 * showDialog is set. On failure, one code opens the login screen and another shows the returned
 * text.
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

class ExamSubmitTask extends NetworkCallback {

    final NQ04_NewExActivity activity;
    private final boolean showDialog;
    private final String examId;
    private final String pagerId;

    ExamSubmitTask(NQ04_NewExActivity host, boolean showDialog, String examId, String pagerId) {
        this.activity = host;
        this.showDialog = showDialog;
        this.examId = examId;
        this.pagerId = pagerId;
    }

    @Override
    public void onStart() {
        // Any dialog left from an earlier load is closed first, so the submit's dialog does not
        // open over it.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        if (showDialog) {
            activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
        }
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message obj) {
        // Code 10001 opens the login screen and 10007 shows msg.obj as a toast; any other failure
        // code is ignored.
        if (obj.arg2 == 10001) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        }
        else if (obj.arg2 == 10007) {
            ToastUtil.showToast(activity.hostActivity, obj.obj.toString());
        }
    }

    @Override
    public void onSuccess(Message obj) {
        if (activity.pendingList != null) {
            activity.pendingList.clear();
        }
        if (showDialog) {
            activity.saveCacheAndSync(false);
        }
    }

    @Override
    public Message doRequest() {
        String authToken = "";
        // With no stored member info, the token stays the empty string and the request is still
        // sent.
        if (!activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
            authToken = activity.appSession.getUser(activity.hostActivity).getToken();
        }
        return new ExamApi3().submitExamRecord(
                activity.hostActivity,
                examId,
                0,
                pagerId,
                authToken,
                1,
                0,
                activity.classId,
                activity.chapterId,
                "");
    }
}
