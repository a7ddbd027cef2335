/*
 * Network callback for the complete-info screen. doRequest either saves name and card (genderType
 * 1) or binds an account from the wechat and QQ fields, attaching the stored third-party login
 * when one exists. On success it updates the saved user info and UserSession credentials with
 * login type "ZHANGHAO" and then chains CompleteInfoFinishTask to log in again. The loading dialog
 * from onStart stays open through that follow-up.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.UserSession;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.ToastUtil;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

class CompleteInfoTask extends NetworkCallback {
    final O20_CompleteInfoActivity activity;

    CompleteInfoTask(O20_CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is kept on the activity so that CompleteInfoFinishTask can dismiss it later.
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, this.activity.getString(R.string.loading_message), false);
    }

    @Override
    public void onFailure(Message result) {
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
        DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.d_title_info, (String) result.obj, R.string.confirm, null);
    }

    @Override
    public void onSuccess(Message result) {
        // If the result is not SUCCESS, or no user info is stored, control falls through to the
        // dismissal below and nothing is saved.
        if (result.what == NetworkCallback.SUCCESS) {
            ToastUtil.showToast(this.activity.hostActivity, (String) result.obj);
            // genderType 0 saves the wechat field as the user name and the QQ field as the
            // password; genderType 1 uses the name and card fields.
            String userName = this.activity.genderType == 0 ? this.activity.wechatInput.getText().toString() : this.activity.nameInput.getText().toString();
            String password = this.activity.genderType == 0 ? this.activity.qqInput.getText().toString() : this.activity.cardInput.getText().toString();
            UserInfo2 userInfo = this.activity.appSession.getUserInfo(this.activity.hostActivity);
            if (userInfo != null) {
                userInfo.setUserName(userName);
                userInfo.setUpdatePwd(true);
                this.activity.appSession.saveUserInfo(this.activity.hostActivity, userInfo, false);
                UserSession instance = UserSession.getInstance(this.activity.hostActivity);
                instance.setLoginName(userName);
                instance.saveCredentials(userName, password);
                instance.setLoginType("ZHANGHAO");
                // Returning here skips the dismissal below, leaving the dialog for
                // CompleteInfoFinishTask to close.
                this.activity.networkManager.execute(1, new CompleteInfoFinishTask(this));
                return;
            }
        }
        if (this.activity.loadingDialog != null) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public Message doRequest() {
        if (this.activity.genderType == 1) {
            return new AccountApi().setAccountInfo(this.activity.hostActivity, this.activity.nameInput.getText().toString(), this.activity.cardInput.getText().toString());
        }
        String loginType = "";
        String openId = "";
        String extra = "";
        UserSession instance = UserSession.getInstance(this.activity.hostActivity);
        // Third-party data is sent only when there is a non-empty login type other than "ZHANGHAO"
        // and a saved token. For "wechat" the union id serves as openId; for other types the login
        // name does. Otherwise all three values stay empty strings.
        if (!instance.getLoginType().equals("") && !instance.getLoginType().equals("ZHANGHAO") && !instance.getSavedToken(instance.getLoginName()).equals("")) {
            loginType = instance.getLoginType();
            openId = loginType.equals("wechat") ? instance.getUnionId() : instance.getLoginName();
            extra = instance.getSavedToken(instance.getLoginName());
        }
        return new AccountApi().bindAccount(this.activity.hostActivity, this.activity.wechatInput.getText().toString(), this.activity.qqInput.getText().toString(), openId, extra, loginType, TextDateUtil.getDateOffset(15));
    }
}
