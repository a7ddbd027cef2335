/*
 * Sends an exam record for NQ08_ExamPaperDetailActivity through ExamApi3.submitExamRecord and, on
 * success, hands over to loadCachedPaper with the same paperId. Guests send an empty token and
 * signed-in users send their user token; the class id comes from the intent and md5 from the
 * activity. Failure code 10001 opens login, 10007 shows the server message and starts the exam
 * anyway, and other codes do nothing.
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

class SubmitExamTask extends NetworkCallback {
    final NQ08_ExamPaperDetailActivity activity;
    private final String paperId;
    private final String pagerId;
    private final String paperIds;

    SubmitExamTask(NQ08_ExamPaperDetailActivity activity, String paperId, String pagerId, String paperIds) {
        this.activity = activity;
        this.paperId = paperId;
        this.pagerId = pagerId;
        this.paperIds = paperIds;
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public Message doRequest() {
        ExamApi3 api = new ExamApi3();
        // isGuest is checked first, so getUser is read only for signed-in sessions.
        String token = !this.activity.appSession.isGuest(this.activity.hostActivity) ? this.activity.appSession.getUser(this.activity.hostActivity).getToken() : "";
        return api.submitExamRecord(this.activity.hostActivity, this.paperId, 0, this.pagerId, token, 1, 0, this.activity.getIntent().getStringExtra("classId"), this.activity.md5, this.paperIds);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onStart() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        // The previous dialog is dismissed before the field is overwritten with a new one.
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
        // Success does not open the exam directly; it continues with loadCachedPaper for the same
        // paperId.
        this.activity.loadCachedPaper(this.paperId);
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFailure(Message msg) {
        if (msg.arg2 == 10001) {
            Intent intent = new Intent(this.activity.hostActivity, NO01_UserLoginActivity.class);
            this.activity.startActivity(intent);
        } else if (msg.arg2 == 10007) {
            ToastUtil.showToast(this.activity.hostActivity, msg.obj.toString());
            // startExam receives false as its second argument, as in LoadCachedPaperTask.
            this.activity.startExam(this.paperId, false);
        }
    }
}
