/*
 * Follow-up step that CompleteInfoTask chains after saving new account details. It logs in again
 * with the stored session, closes the complete-info screen on success and shows the server message
 * in a dialog on failure.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.manager.UserSession;
import com.example.examda.view.dialog.DialogHelper;
import com.bravoza.library.methods.networking.NetworkCallback;

class CompleteInfoFinishTask extends NetworkCallback {
    final CompleteInfoTask owner;

    CompleteInfoFinishTask(CompleteInfoTask completeInfoTask) {
        this.owner = completeInfoTask;
    }

    @Override
    public void onFinish() {
        // loadingDialog was created by CompleteInfoTask.onStart and left open for this step, so it
        // is closed here when the chain ends.
        if (this.owner.activity.loadingDialog != null) {
            this.owner.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Message result) {
        DialogHelper.showOneButtonRes(this.owner.activity.hostActivity, R.string.d_title_info, (String) result.obj, R.string.confirm, null);
    }

    @Override
    public void onSuccess(Message result) {
        this.owner.activity.finish();
    }

    @Override
    public Message doRequest() {
        UserSession instance = UserSession.getInstance(this.owner.activity.hostActivity);
        // Password login is used when the login type is empty or "ZHANGHAO", or when no token is
        // saved for the login name. Otherwise the saved type, union id, province and city go to
        // the third-party login.
        if (instance.getLoginType().equals("") || instance.getLoginType().equals("ZHANGHAO") || instance.getSavedToken(instance.getLoginName()).equals("")) {
            return new AccountApi().loginByPassword(this.owner.activity.hostActivity, instance.getLoginName(), instance.getSavedToken(instance.getLoginName()));
        }
        return new AccountApi().loginByThirdParty(this.owner.activity.hostActivity, instance.getLoginName(), instance.getSavedToken(instance.getLoginName()), instance.getLoginType(), instance.getUnionId(), instance.getProvince(), instance.getCity());
    }
}
