/*
 * Network callback that submits one exam record for an exam and section, using the exam activity's
 * shared loading dialog, saved answers and timing. onStart swaps in a new loading dialog when
 * progress is wanted. doRequest builds the submission from the session token and the activity's
 * class and object ids. On failure the callback opens login or shows a toast, depending on the
 * code. On success it clears the saved answers and, when progress was shown, saves the exam time.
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

/**
 * 试卷数据请求任务。
 */
class ExamRequestTask extends NetworkCallback {
    private final String sectionId;
    private final String examId;
    private final boolean showProgress;
    final NQ09_NewExamActivity activity;

    ExamRequestTask(NQ09_NewExamActivity activity, boolean showProgress, String examId, String sectionId) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.examId = examId;
        this.sectionId = sectionId;
    }

    @Override
    public void onStart() {
        // Any dialog already held in the shared pageCache field is closed first, so a replaced
        // dialog is not left on screen.
        if (activity.pageCache != null) {
            activity.pageCache.dismiss();
        }
        if (showProgress) {
            activity.pageCache = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
        }
    }

    @Override
    public void onFinish() {
        if (activity.pageCache != null) {
            activity.pageCache.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // Code 10001 opens the login screen, 10007 shows msg.obj's text as a toast, and any other
        // code is ignored without feedback.
        if (msg.arg2 == 10001) {
            activity.startActivity(new Intent(activity.hostActivity, NO01_UserLoginActivity.class));
        } else if (msg.arg2 == 10007) {
            // This branch needs msg.obj to be non-null, or toString throws.
            ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
        }
    }

    @Override
    public void onSuccess(Message msg) {
        // Saved answers are cleared only on success, so a failed submit keeps them.
        if (activity.savedAnswers != null) {
            activity.savedAnswers.clear();
        }
        if (showProgress) {
            // After a submit that showed progress, the time is saved next (which leads on to the
            // result page or the exit).
            activity.saveExamTime(false);
        }
    }

    @Override
    public Message doRequest() {
        // When no member info is stored, the user id stays an empty string; otherwise the stored
        // user's token is sent.
        String userId = "";
        if (!activity.appSession.isMemberInfoEmpty(activity.hostActivity)) {
            userId = activity.appSession.getUser(activity.hostActivity).getToken();
        }
        ExamApi3 examApi3 = new ExamApi3();
        // The fixed literal arguments and the activity's classId and objectId are passed through
        // unchanged; the returned Message becomes the callback's result.
        return examApi3.submitExamRecord(activity.hostActivity, examId, 0, sectionId, userId, 1, 0, activity.classId, activity.objectId, "");
    }
}
