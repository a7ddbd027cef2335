// Stand-in for the Weibo SDK's WeiboShareSDK: its share API registers nothing and shares nothing (both answer false, no callback).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey, boolean isDownloadWeibo) {
        return new IWeiboShareAPI() {
            public boolean a() {
                return false;
            }

            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
                                       AuthInfo authInfo, String token, WeiboAuthListener listener) {
                return false;
            }
        };
    }
}
