/*
 * Sends a note for NR14_MeidiaNoteActivity and reports the outcome. onStart stores a sending
 * dialog in the activity and onFinish dismisses it, so the two must run in that order. The note is
 * saved with the activity's courseId, courseName, noteTime and askTime, plus a fixed 1. A success
 * shows a toast and closes the screen; a failure shows the reply's message in a dialog whose one
 * button only closes it.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi2;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class NoteSubmitHandler extends NetworkCallback {
    final NR14_MeidiaNoteActivity activity;
    NoteSubmitHandler(NR14_MeidiaNoteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.alter_sending, false);
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public Message doRequest() {
        return new ExamApi2().saveNote(activity.hostActivity, activity.courseId, activity.courseName, activity.noteTime, activity.askTime, 1);
    }

    @Override
    public void onSuccess(Message msg) {
        ToastUtil.showToast(activity.hostActivity, activity.getResources().getString(R.string.word_send_success));
        activity.finish();
    }

    @Override
    public void onFailure(Message msg) {
        DialogHelper.showOneButtonRes(activity.hostActivity, R.string.alter_faild, (String) msg.obj, R.string.alter_close, null);
    }

}
