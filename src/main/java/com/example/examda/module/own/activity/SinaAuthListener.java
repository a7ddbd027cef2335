/*
 * Weibo authorization handler for the bind activity. It stores the two values read from the result
 * as openId and accessToken, sets platform "sina" and runs request type 1 to bind.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;

import com.example.examda.wxapi.WeiboAuthHelper;
import com.sina.weibo.sdk.a.b;

class SinaAuthListener extends WeiboAuthHelper {
    final O19_TrdPartyBindActivity activity;

    SinaAuthListener(O19_TrdPartyBindActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onAuthComplete(b values) {
        this.activity.openId = values.b();
        this.activity.accessToken = values.c();
        this.activity.platform = "sina";
        this.activity.networkManager.execute(1, this.activity.callback);
    }
}
