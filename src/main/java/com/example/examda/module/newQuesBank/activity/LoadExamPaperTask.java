/*
 * Requests a page of questions for NQ08_ExamPaperDetailActivity through
 * ExamApi3.fetchExtractedQuestions and opens the exam with the examId the server returns. The
 * class id comes from classEntity when it is present, otherwise from the classifyId intent extra.
 * examFlag defaults to the mock-exam type value. onStart and onFinish manage the loading dialog.
 * On failure code 20001 it shows an exit-only dialog when isLoaded is set and a retry/exit dialog
 * otherwise; the dialog listeners reach the activity through this task's activity field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class LoadExamPaperTask extends NetworkCallback {
    final NQ08_ExamPaperDetailActivity activity;
    private final int pageNo;
    private final int queryType;

    LoadExamPaperTask(NQ08_ExamPaperDetailActivity activity, int pageNo, int queryType) {
        this.activity = activity;
        this.pageNo = pageNo;
        this.queryType = queryType;
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public Message doRequest() {
        ExamApi3 api = new ExamApi3();
        String classId = this.activity.classEntity != null ? this.activity.classEntity.getClassId() : this.activity.getIntent().getStringExtra("classifyId");
        int examFlag = this.activity.getIntent().getIntExtra("examFlag", ExamTypeEnum.MOCKEXAMTYPE.TYPEVALUE);
        // activity.isLoaded is passed into the request and later into startExam, and
        // RetryLoadClickListener sets it to true before a retry, so a retry changes both.
        return api.fetchExtractedQuestions(this.activity.hostActivity, classId, examFlag, this.activity.md5, 0, 1, this.pageNo, this.activity.isLoaded, false, this.queryType, "0");
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onStart() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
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
        String examId = (String) msg.obj;
        // Only success code 10006 with a nonempty examId starts the exam. A null or empty id, or
        // any other code, leaves the screen unchanged.
        if (msg.arg2 == 10006 && examId != null && examId.length() > 0) {
            this.activity.startExam(examId, this.activity.isLoaded);
        }
    }

    @Override // com.bravoza.library.methods.networking.NetworkCallback
    public void onFailure(Message msg) {
        if (msg.arg2 == 20001) {
            if (this.activity.isLoaded) {
                DialogHelper.showOneButton(this.activity.hostActivity, this.activity.getString(R.string.common_dialog_title_2), this.activity.getString(R.string.exam_load_task2_dialog_message), this.activity.getString(R.string.common_dialog_button), new ExitDialogClickListener(this));
            } else {
                View.OnClickListener positiveListener = new RetryLoadClickListener(this, this.queryType, this.pageNo);
                // The retry dialog uses the server text from msg.obj as its message.
                DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.common_dialog_title_2, msg.obj.toString(), R.string.exam_load_task2_dialog_button, R.string.exam_load_task2_dialog_button_2, positiveListener, new ExitDialogCancelListener(this));
            }
        } else {
            // Every code other than 20001 only shows msg.obj as a toast.
            ToastUtil.showToast(this.activity.hostActivity, msg.obj.toString());
        }
    }
}
