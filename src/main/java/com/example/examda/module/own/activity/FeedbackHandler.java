/*
 * Runs feedback submission as two chained requests on the activity's networkManager, told apart by
 * getRequestCode. Code 1 calls fetchDefault, and when it succeeds it starts code 2 with the
 * activity's uploadListener as the callback; code 2 submits the text, image text, device details
 * and account details. The loading dialog lives in the activity's dialog field and is dismissed
 * only when code 2 succeeds or a request fails. A numeric reply is added to the stored user's
 * integral before a message dialog is shown.
 */
package com.example.examda.module.own.activity;

import android.os.Build;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.UserSession;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class FeedbackHandler extends NetworkCallback {
    final O06_FeedbackActivity activity;

    FeedbackHandler(O06_FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The loading dialog opens only for step 1 and stays up through step 2; onFinish
        // does nothing.
        if (this.activity.networkManager.getRequestCode() == 1) {
            // A dialog left open from an earlier attempt is dismissed before the new one replaces
            // it.
            if (this.activity.dialog != null) {
                this.activity.dialog.dismiss();
            }
            this.activity.dialog = new LoadingDialog(this.activity.hostActivity, R.string.common_loading_2, false);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public Message doRequest() {
        Message message = null;
        switch (this.activity.networkManager.getRequestCode()) {
            case 1:
                message = new ExamApi2().fetchDefault(this.activity.hostActivity);
                break;
            case 2:
                // The content is the edit text followed by imageText. The OS release and the model
                // are joined with string resources, and the location, class id and extra info come
                // from the session.
                message = new ExamApi2().submitProblem(this.activity.hostActivity, this.activity.contentEdit.getText().toString() + this.activity.imageText, this.activity.textBuffer, this.activity.getString(R.string.feedback_handler_text) + Build.VERSION.RELEASE, Build.MODEL + this.activity.getString(R.string.feedback_handler_text_2), this.activity.networkLabel, this.activity.feedbackType, this.activity.appSession.getUser(this.activity.hostActivity).getLocation(), this.activity.appSession.getSelectedClass(this.activity.hostActivity).getClassId(), UserSession.getInstance(this.activity.hostActivity).getExtraInfo());
                break;
        }
        return message;
    }

    @Override
    public void onSuccess(Message message) {
        switch (this.activity.networkManager.getRequestCode()) {
            case 1:
                this.activity.networkManager.execute(2, this.activity.uploadListener);
                return;
            case 2:
                this.activity.dialog.dismiss();
                String result = message.obj.toString();
                // A reply of "0" shows a one-button dialog with BackClickListener; any other reply
                // is treated as a number to add to the user's integral.
                if (result.equals("0")) {
                    DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.common_dialog_title, this.activity.getString(R.string.feedback_handler_dialog_message), R.string.common_dialog_button, new BackClickListener(this));
                } else {
                    UserInfo2 user = this.activity.appSession.getUser(this.activity.hostActivity);
                    if (user != null) {
                        try {
                            // A non-numeric reply leaves the integral unchanged, but the user is
                            // still saved. For example, a reply of "5" raises an integral of 10 to
                            // 15.
                            user.setIntegral(user.getIntegral() + Integer.valueOf(result).intValue());
                        } catch (NumberFormatException e) {
                        }
                        this.activity.appSession.updateUser(this.activity.hostActivity, user, false);
                    }
                    DialogHelper.buildMessageDialog(this.activity.hostActivity, this.activity.getString(R.string.feedback_handler_text_4) + result + this.activity.getString(R.string.feedback_handler_text_3), new FinishClickListener(this));
                }
                // The shared picture selection is emptied after a successful submit, so the next
                // feedback starts with no images.
                if (AQ07_GridviewPicLoader.selectedPaths != null && AQ07_GridviewPicLoader.selectedPaths.size() > 0) {
                    AQ07_GridviewPicLoader.selectedPaths.clear();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(Message message) {
        // Assumes the dialog was created in onStart and that message.obj holds a String.
        this.activity.dialog.dismiss();
        DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.common_dialog_title, (String) message.obj, R.string.common_dialog_button, null);
    }
}
