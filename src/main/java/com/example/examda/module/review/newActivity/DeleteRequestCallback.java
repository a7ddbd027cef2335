/*
 * Runs the delete of the marked study-log entries and reports the outcome on
 * NR15_LearningRecordActvity.
 */
package com.example.examda.module.review.newActivity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.module.review.api.ReviewApi;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class DeleteRequestCallback extends NetworkCallback {
    final DeleteClickListener deleteClickListener;

    DeleteRequestCallback(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onStart() {
        // The dialog is stored on the activity so that onFinish can dismiss it, which means
        // onFinish relies on onStart having run first.
        deleteClickListener.activity.loadingDialog = new LoadingDialog(deleteClickListener.activity.hostActivity, R.string.common_loading_3, false);
    }

    @Override
    public void onFinish() {
        deleteClickListener.activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Message w) {
        // The failure text is read from the message object as a String, so w.obj must carry one.
        DialogHelper.showOneButtonRes(deleteClickListener.activity.hostActivity, R.string.common_dialog_title, (String) w.obj, R.string.button_sure, null);
    }

    @Override
    public void onSuccess(Message w) {
        // After a delete, the list is reloaded through the activity's own network manager with
        // request code 2, the same code that pull-to-refresh uses.
        deleteClickListener.activity.networkManager.execute(2, deleteClickListener.activity.networkCallback);
        ToastUtil.showToast(deleteClickListener.activity.hostActivity, deleteClickListener.activity.getString(R.string.deleted_message));
    }

    @Override
    public Message doRequest() {
        // The server receives the marked ids as one comma-separated string, for example "12,40".
        return new ReviewApi().deleteStudyLog(deleteClickListener.activity.hostActivity, deleteClickListener.activity.adapter.getSelectedIds());
    }
}
