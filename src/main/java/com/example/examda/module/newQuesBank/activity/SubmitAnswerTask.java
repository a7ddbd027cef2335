/*
 * Asks the server, through extractRedoExam, for a redo of the paper named by the launching
 * intent's md5 extra. A non-empty md5 in the reply goes back as RESULT_OK with redo flags, the
 * exam flag and the new md5, aimed at the exam screen in exam mode and the exercise screen
 * otherwise, and the answer sheet closes. The loading dialog shares activity.loadingDialog with
 * ExamPaperUploadTask; onStart replaces it and onFinish dismisses it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class SubmitAnswerTask extends NetworkCallback {
    final NQ05_NewAnswerSheetActivity activity;

    SubmitAnswerTask(NQ05_NewAnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.progress_loading_add, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // The failure message is toasted and the answer sheet stays open.
        ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
    }

    @Override
    public void onSuccess(Message msg) {
        String md5 = (String) msg.obj;

        // A null or empty md5 ends here with nothing returned, and the screen stays open.
        if (!TextUtils.isEmpty(md5)) {
            Intent intent = new Intent();
            if (activity.examMode) {
                intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
            } else {
                intent.setClass(activity.hostActivity, NQ04_NewExActivity.class);
            }
            intent.putExtra("isRedo", true);
            intent.putExtra("isDisplayAnalyze", false);
            intent.putExtra("examFlag", activity.examFlag);
            intent.putExtra("md5", md5);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().extractRedoExam(activity.hostActivity,
                activity.getIntent().getStringExtra("md5"));
    }
}
