// Stand-in for the QQ SDK's Tencent API (obfuscated tauth.c): signs nobody in and shares nothing; login and share are cancelled unless a test has set a login result.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class c {
    private static JSONObject testLogin;

    private final Handler handler = new Handler(Looper.getMainLooper());

    protected c(String appId, Context context) {
    }

    public static c a(String appId, Context context) {
        return new c(appId, context);
    }

    /** Makes the next login complete with this response ("openid", "access_token"); tests only. */
    public static synchronized void setNextLoginResult(JSONObject response) {
        testLogin = response;
    }

    private static synchronized JSONObject takeTestLogin() {
        JSONObject response = testLogin;
        testLogin = null;
        return response;
    }

    /** Login: cancelled, or completed with a test's response. */
    public int a(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = takeTestLogin();
        handler.post(new Runnable() {
            public void run() {
                if (response != null) {
                    listener.onComplete(response);
                } else {
                    listener.onCancel();
                }
            }
        });
        return 0;
    }

    /** Share to QQ: cancelled. */
    public void a(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    /** Share to Qzone: cancelled. */
    public void b(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    /** No QQ activity was started, so there is no result to take. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void cancel(final IUiListener listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.onCancel();
            }
        });
    }
}
