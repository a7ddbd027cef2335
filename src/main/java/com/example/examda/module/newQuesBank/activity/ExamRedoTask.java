/*
 * From the result screen, asks the server for a redo of the paper named by the launching intent's
 * md5 extra. A non-empty md5 in the reply goes back to the caller as RESULT_OK with redo and
 * exam-mode flags, the exam flag and the new md5. It targets the answer sheet when the "action"
 * extra is "answersheet" and the exam screen otherwise, and the result screen then closes. The
 * loading dialog lives on activity.dialog and is replaced on each start.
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

class ExamRedoTask extends NetworkCallback {
    final NQ06_QuesResultActivity activity;

    ExamRedoTask(NQ06_QuesResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        activity.dialog = new LoadingDialog(activity.hostActivity, R.string.progress_loading_add, false);
    }

    @Override
    public void onFinish() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // The failure message object is shown as a toast, and the screen stays open.
        ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
    }

    @Override
    public void onSuccess(Message msg) {
        String md5 = (String) msg.obj;
        // A null or empty md5 does nothing here; onFinish has already closed the dialog, and the
        // screen stays put.
        if (md5 != null && md5.length() > 0) {
            Intent intent = new Intent();
            String type = activity.getIntent().getStringExtra("action");
            // A missing "action" extra counts as not "answersheet" and leads to the exam screen.
            if (type != null && type.equals("answersheet")) {
                intent.setClass(activity.hostActivity, NQ05_NewAnswerSheetActivity.class);
            } else {
                intent.setClass(activity.hostActivity, NQ09_NewExamActivity.class);
            }
            intent.putExtra("isRedo", true);
            intent.putExtra("isDisplayAnalyze", false);
            intent.putExtra("examFlag", activity.examFlag);
            intent.putExtra("isExamMode", true);
            intent.putExtra("md5", md5);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public Message doRequest() {
        return new ExamApi3().extractRedoExam(activity.hostActivity, activity.getIntent().getStringExtra("md5"));
    }
}
