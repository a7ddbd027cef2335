/*
 * Network callback that requests extracted questions of the EASYERROR exam type for the activity's
 * classId, objectId and extractType, passing isRedo. It owns loadingDialog for the request,
 * replacing any old dialog on start and dismissing it on finish. A successful response yields an
 * md5 that is stored and used to load the exam. Failure code 20001 opens a dialog whose buttons
 * act on this task's activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class SubmitTask extends NetworkCallback {
    final NQ04_NewExActivity activity;

    SubmitTask(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The previous dialog is dismissed first so it is not left on screen under the new one.
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading, false);
    }

    @Override
    public void onFinish() {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message message) {
        if (message.arg2 == 20001) {
            // In redo mode, a one-button dialog leads to FinishClickListener; otherwise the two
            // buttons lead to a redo request or to closing the activity.
            if (this.activity.isRedo) {
                DialogHelper.showOneButton(this.activity.hostActivity, this.activity.getString(R.string.title_prompt), this.activity.getString(R.string.msg_no_redo_questions), this.activity.getString(R.string.action_confirm_send), new FinishClickListener(this));
                return;
            }
            DialogHelper.showTwoButtonResDefault(this.activity.hostActivity, R.string.title_prompt, message.obj.toString(), R.string.btn_finish_practice, R.string.btn_back_to_list, new RetryClickListener(this), new ExitClickListener(this));
            return;
        }
        // Other failure codes toast message.obj, so the message must carry an object here.
        ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
    }

    @Override
    public void onSuccess(Message message) {
        String examMd5 = (String) message.obj;
        // Only code 10006 with a non-empty hash counts as success. Anything else is shown as a
        // toast, when there is a message to show.
        if (message.arg2 != 10006 || examMd5 == null || examMd5.length() <= 0) {
            if (message.obj != null) {
                ToastUtil.showToast(this.activity.hostActivity, message.obj.toString());
            }
            return;
        }
        // md5 is stored before loading, so ContinueClickListener later reloads by the same hash.
        this.activity.md5 = examMd5;
        this.activity.loadExamByMd5();
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().fetchExtractedQuestions(this.activity.hostActivity, this.activity.classId, ExamTypeEnum.EASYERROR.TYPEVALUE, this.activity.objectId, 0, this.activity.extractType, 1, this.activity.isRedo, false, 0, "0");
    }
}
