/*
 * Listener that shareToWeibo passes to the Weibo SDK with each request. Only completion acts: it
 * parses the Bundle into an Oauth2AccessToken and toasts fixed text followed by the token's c()
 * value. Exceptions and cancellation are dropped silently.
 */
package com.example.examda.wxapi;

import android.content.Context;
import android.os.Bundle;

import com.example.examda.view.ToastUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ShareWeiboAuthListener implements WeiboAuthListener {
    final ShareHelper shareHelper;
    private final Context context;

    ShareWeiboAuthListener(final ShareHelper shareHelper, final Context context) {
        this.shareHelper = shareHelper;
        this.context = context;
    }

    public void onWeiboException(WeiboException exception) {
    }

    public void onComplete(Bundle bundle) {
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        ToastUtil.showToast(context, "onAuthorizeComplete token = "
                + mAccessToken.c());
    }

    public void onCancel() {
    }
}
