/*
 * Network callback for NQ08_ExamPaperDetailActivity that sends ExamApi3.submitAnswers for one
 * examId and then opens the exam. onStart replaces any open loading dialog and onFinish dismisses
 * it. On success the paper's sync flag is stored as false before startExam runs with false. On
 * failure it either sends the user to login or, for one code, shows the server text and still
 * starts the exam.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class LoadCachedPaperTask extends NetworkCallback {
    final NQ08_ExamPaperDetailActivity activity;
    private final String examId;

    LoadCachedPaperTask(NQ08_ExamPaperDetailActivity activity, String examId) {
        this.activity = activity;
        this.examId = examId;
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public Message doRequest() {
        ExamApi3 api = new ExamApi3();
        return api.submitAnswers(this.activity.hostActivity, this.examId, 1, 3600, 0);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onStart() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // The old dialog is dismissed before the field is overwritten, so only one loading dialog
        // stays on screen.
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading, false);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFinish() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onSuccess(Message msg) {
        OfflineCacheStore cacheStore = new OfflineCacheStore();
        // Stores false for the paper keyed by activity.md5, and only then calls startExam, so the
        // flag is written before the exam opens.
        cacheStore.savePaperSyncFlag(this.activity.hostActivity, this.activity.md5, false);
        this.activity.startExam(this.examId, false);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFailure(Message msg) {
        // Code 10001 opens the login screen, and 10007 shows msg.obj and continues into the exam.
        // Any other code does nothing, leaving the user on this screen.
        if (msg.arg2 == 10001) {
            Intent intent = new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class);
            this.activity.startActivity(intent);
        } else if (msg.arg2 == 10007) {
            ToastUtil.showToast(this.activity.hostActivity, msg.obj.toString());
            this.activity.startExam(this.examId, false);
        }
    }
}
