// Stand-in for the QQ SDK's QQAuth (obfuscated connect.b.v): a session with nobody signed in.
package com.tencent.connect.b;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class v {
    private final QQToken token;

    private v(String appId) {
        token = new QQToken(appId);
    }

    public static v a(String appId, Context context) {
        return new v(appId);
    }

    /** The session's token. */
    public QQToken a() {
        return token;
    }
}
