/*
 * Listener that WeiboAuthHelper.login passes to its SsoHandler. An error toasts the exception
 * message and a cancel toasts a string resource, both on the owner's activity. Completion parses
 * the Bundle into an Oauth2AccessToken and hands it to the owner's abstract onAuthComplete.
 */
package com.example.examda.wxapi;

import android.os.Bundle;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthHelperListener implements WeiboAuthListener {
    final WeiboAuthHelper owner;

    WeiboAuthHelperListener(final WeiboAuthHelper owner) {
        this.owner = owner;
    }

    public void onWeiboException(WeiboException e) {
        ToastUtil.showToast(owner.activity, e.getMessage());
    }

    public void onCancel() {
        ToastUtil.showToastById(owner.activity, R.string.weibosdk_demo_toast_auth_canceled);
    }

    public void onComplete(Bundle bundle) {
        owner.onAuthComplete(Oauth2AccessToken.parseAccessToken(bundle));
    }
}
