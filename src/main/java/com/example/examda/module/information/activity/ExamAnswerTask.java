/*
 * Posts the typed comment for the current exam question through the information API and reacts to
 * the result on the host screen. The network callbacks read and write fields of the host: its
 * loading dialog, its network manager's request type, the object name and the input text. Each
 * callback acts only on request type 1.
 */
package com.example.examda.module.information.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.information.api.InformationApi;
import com.example.examda.view.dialog.LoadingDialog;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

class ExamAnswerTask extends NetworkCallback {

    final IF06_ExamAnswerQuesActivity activity;

    ExamAnswerTask(IF06_ExamAnswerQuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Any dialog left from an earlier request is dismissed before the field is overwritten, so
        // it is not left on screen with nothing referring to it.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading_2, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message msg) {
        // Errors for other request types are dropped silently; for type 1 the text of the message
        // object is shown as a toast.
        if (activity.networkManager.getRequestType() != 1) {
            return;
        }
        ToastUtil.showToast(activity.hostActivity, msg.obj.toString());
    }

    @Override
    public void onSuccess(Message msg) {
        if (activity.networkManager.getRequestType() == 1) {
            // Result code 10006 marks success. The answer list screen, if open, is flagged and
            // told to refresh, and then the questions tab opens here.
            if (msg.arg2 == 10006) {
                if (IF07_AnswerAskListActivity.instance != null) {
                    IF07_AnswerAskListActivity.instance.needRefresh = true;
                    IF07_AnswerAskListActivity.instance.handler.sendEmptyMessage(1);
                }
                activity.selectCommentTab();
            }
        }
    }

    @Override
    public Message doRequest() {
        Message message = null;
        InformationApi instance;
        switch (activity.networkManager.getRequestType()) {
            case 1:
                // A signed-out user posts with an empty user id rather than the request being
                // skipped.
                String sessionStr = activity.appSession.isNotLoggedIn(activity.hostActivity) ? "" : activity.appSession.getUser(activity.hostActivity).getUserId();
                instance = new InformationApi();
                message = instance.addComment(activity.hostActivity, sessionStr, activity.objectName, activity.inputText, "0", activity.getString(R.string.exam_answer_task_text));
                break;
        }
        return message;
    }
}
