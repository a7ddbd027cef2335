// Stand-in for the Weibo SDK's SsoHandler: signs nobody in; an authorisation is cancelled unless a test has set a result.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private static Bundle testResult;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Makes the next authorisation complete with these values ("uid", "access_token"); tests only. */
    public static void setNextResult(Bundle values) {
        testResult = values;
    }

    /** Authorise: reports onCancel, or onComplete with a test's values. */
    public void a(final WeiboAuthListener listener) {
        final Bundle values = testResult;
        testResult = null;
        handler.post(new Runnable() {
            public void run() {
                if (values != null) {
                    listener.onComplete(values);
                } else {
                    listener.onCancel();
                }
            }
        });
    }

    /** No Weibo activity was started, so there is no result to take. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
