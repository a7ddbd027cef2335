/*
 * Network callback that adds the selected lessons to the try-learn list through MyClassApi and
 * reports the result on NL_DialogActivity. It shares the activity's loadingDialog field with
 * PaymentNetworkTask: it replaces any open dialog when it starts and closes it when it finishes. A
 * success code stores the selection in AppConfig and returns it through finishWithResult, and a
 * failure either opens login or shows the server message.
 */
package com.example.examda.module.newlesson.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.R;
import com.example.examda.manager.AppConfig;
import com.example.examda.module.newlesson.myclass.MyClassApi;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class AddToCartTask extends NetworkCallback {
    final NL_DialogActivity activity;
    private final String lessonId;

    AddToCartTask(NL_DialogActivity activity, String lessonId) {
        this.activity = activity;
        this.lessonId = lessonId;
    }

    @Override
    public void onStart() {
        // Closes a dialog left from an earlier request before the field is overwritten, so the old
        // one does not stay on screen.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
        activity.loadingDialog = new LoadingDialog(activity.hostActivity, R.string.common_loading, false);
    }

    @Override
    public void onFinish() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.close();
        }
    }

    @Override
    public void onFailure(Message message) {
        // Only code 10001 opens login; any other failure casts message.obj straight to String, so
        // it must be one.
        if (message.arg2 == 10001) {
            Intent i = new Intent(activity.hostActivity, NO01_UserLoginActivity.class);
            activity.startActivity(i);
        } else {
            ToastUtil.showToast(activity.hostActivity, (String) message.obj);
        }
    }

    @Override
    public void onSuccess(Message message) {
        // Only arg2 10006 counts as added; any other value just shows message.obj, which must not
        // be null.
        if (message.arg2 == 10006) {
            // Stored in AppConfig before the dialog returns its result.
            AppConfig.selectedClassIds = lessonId;
            AppConfig.selectedBzNum = activity.bzNum;
            ToastUtil.showToast(activity.hostActivity, activity.getString(R.string.added_to_class));
            activity.finishWithResult(lessonId, true);
        } else {
            ToastUtil.showToast(activity.hostActivity, message.obj.toString());
        }
    }

    @Override
    public Message doRequest() {
        MyClassApi classApi = new MyClassApi();
        return classApi.addTryLearn(activity.hostActivity, lessonId);
    }
}
