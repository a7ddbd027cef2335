// Stand-in for the WeChat SDK's WXAPIFactory: there is no WeChat, so registerApp and sendReq answer false (nobody signs in, nothing is shared or paid); a callback activity gets an answer only when a test has set one.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static BaseResp testResp;

    /** The answer the next handleIntent delivers, as if WeChat had sent it (tests only). */
    public static synchronized void setNextResp(BaseResp resp) {
        testResp = resp;
    }

    private static synchronized BaseResp takeTestResp() {
        BaseResp resp = testResp;
        testResp = null;
        return resp;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return false;
            }

            public boolean sendReq(BaseReq req) {
                return false;
            }

            // Ignores the intent, unlike the real SDK, which reads WeChat's answer from it.
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = takeTestResp();
                if (resp == null || handler == null) {
                    return false;
                }
                handler.onResp(resp);
                return true;
            }
        };
    }
}
