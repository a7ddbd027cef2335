package com.example.examda.module.own.activity;

import android.app.Activity;

import com.example.examda.wxapi.WeiboAuthHelper;
import com.sina.weibo.sdk.a.b;

/**
 * Sina authorization result. On success it stores the credentials and starts a bind request (type
 * 1).
 */
class SinaAuthListener extends WeiboAuthHelper {
    final O19_TrdPartyBindActivity activity3;

    SinaAuthListener(O19_TrdPartyBindActivity activity, Activity std) {
        super(std);
        this.activity3 = activity;
    }

    @Override
    public void onAuthComplete(b values) {
        this.activity3.openId = values.b();
        this.activity3.accessToken = values.c();
        // Set before execute, because doRequest reads platform when the bind request is built.
        this.activity3.platform = "sina";
        this.activity3.networkManager.execute(1, this.activity3.callback);
    }
}
