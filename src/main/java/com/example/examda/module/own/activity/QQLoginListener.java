/*
 * Receives the QQ SDK login outcome for the bind activity. A response with JSON content has its
 * openid and access_token copied into the activity with platform "qq", and request type 1 then
 * runs the activity callback to bind. A null or empty response, an error or a cancel each show a
 * login-failed toast.
 */
package com.example.examda.module.own.activity;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQLoginListener implements IUiListener {
    final O19_TrdPartyBindActivity activity;

    QQLoginListener(O19_TrdPartyBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        if (response == null) {
            ToastUtil.showToastById(this.activity.hostActivity, R.string.login_failed);
            return;
        }
        // The cast expects the SDK to deliver a JSONObject, and an empty object counts as a failed
        // login.
        JSONObject jsonResponse = (JSONObject) response;
        if (jsonResponse == null || jsonResponse.length() != 0) {
            handleQQLogin((JSONObject) response);
        } else {
            ToastUtil.showToastById(this.activity.hostActivity, R.string.login_failed);
        }
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.login_failed) + error.c);
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.login_failed));
    }

    protected void handleQQLogin(JSONObject json) {
        this.activity.openId = json.optString("openid");
        this.activity.accessToken = json.optString("access_token");
        this.activity.platform = "qq";
        this.activity.networkManager.execute(1, this.activity.callback);
    }
}
