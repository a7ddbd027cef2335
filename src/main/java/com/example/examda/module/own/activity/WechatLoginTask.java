/*
 * Sends the session token to fetchWechatToken, then stores the returned unionid as openId and
 * access_token as accessToken with platform "wechat", and runs request type 1 to bind. A loading
 * dialog covers the request, and the session token is cleared when it finishes.
 */
package com.example.examda.module.own.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.Map;

class WechatLoginTask extends NetworkCallback {
    final O19_TrdPartyBindActivity activity;

    WechatLoginTask(O19_TrdPartyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.loadingDialog = new LoadingDialog(this.activity.hostActivity, R.string.captcha_patient, false);
    }

    @Override
    public void onFinish() {
        this.activity.loadingDialog.dismiss();
        // Clearing the token after use means a new one must be stored before this task runs again.
        this.activity.appSession.setToken((String) null);
    }

    @Override
    public void onFailure(Message result) {
        DialogHelper.showOneButtonRes(this.activity.hostActivity, R.string.d_title_info, (String) result.obj, R.string.confirm, null);
    }

    @Override
    public void onSuccess(Message result) {
        // result.obj is read as a map keyed by unionid and access_token.
        Map<String, String> map = (Map) result.obj;
        this.activity.openId = map.get("unionid");
        this.activity.accessToken = map.get("access_token");
        this.activity.platform = "wechat";
        this.activity.networkManager.execute(1, this.activity.callback);
    }

    @Override
    public Message doRequest() {
        return new AccountApi().fetchWechatToken(this.activity.hostActivity, this.activity.appSession.getToken(), false);
    }
}
