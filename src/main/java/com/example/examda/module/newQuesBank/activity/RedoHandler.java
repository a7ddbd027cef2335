/*
 * Asks the server to extract a redo exam for the report's md5 and, when the result is not empty,
 * hands a redo intent back to the caller as the activity result. A new loading dialog covers the
 * request, replacing any open one, and onFinish dismisses it.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi3;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class RedoHandler extends NetworkCallback {
    final NQ32_ExerReportActivity owner;

    RedoHandler(NQ32_ExerReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().extractRedoExam(owner.hostActivity,
                owner.getIntent().getStringExtra("md5"));
    }

    @Override
    public void onStart() {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }

        // Any earlier dialog is dismissed first, so the owner holds only the new one.
        owner.loadingDialog = new LoadingDialog(owner.hostActivity, R.string.common_loading, false);
    }

    @Override
    public void onFinish() {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        ToastUtil.showToast(owner.hostActivity, msg.obj.toString());
    }

    @Override
    public void onSuccess(Message msg) {
        String md5 = (String) msg.obj;
        // A null or empty md5 does nothing, so the report stays open.
        if (md5 != null && md5.length() > 0) {
            Intent intent = new Intent();
            String action = owner.getIntent().getStringExtra("action");
            // The caller's action extra picks the target: answersheet returns to
            // NQ05_NewAnswerSheetActivity, and any other action or none returns to
            // NQ04_NewExActivity.
            if (action != null && action.equals("answersheet")) {
                intent.setClass(owner.hostActivity, NQ05_NewAnswerSheetActivity.class);
            } else {
                intent.setClass(owner.hostActivity, NQ04_NewExActivity.class);
            }
            intent.putExtra("isRedo", true);
            intent.putExtra("isDisplayAnalyze", false);
            intent.putExtra("isReTest", true);
            intent.putExtra("examFlag", owner.examType);
            intent.putExtra("isExamMode", false);
            intent.putExtra("md5", md5);
            // The intent is only a result for the caller; finishing hands it back rather than
            // starting that screen directly.
            owner.setResult(Activity.RESULT_OK, intent);
            owner.finish();
        }
    }
}
