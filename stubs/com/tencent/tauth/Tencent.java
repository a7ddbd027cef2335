// Stand-in for the QQ SDK's Tencent under its readable name: the same API as tauth.c.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent extends c {
    private Tencent(String appId, Context context) {
        super(appId, context);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return a(activity, scope, listener);
    }
}
