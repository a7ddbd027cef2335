// Stand-in for the Weibo SDK's Oauth2AccessToken: the token read from an authorisation's result bundle.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken extends com.sina.weibo.sdk.a.b {
    private Oauth2AccessToken(String uid, String token) {
        super(uid, token);
    }

    /** Reads "uid" and "access_token"; both "" when missing. */
    public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
        if (bundle == null) {
            return new Oauth2AccessToken("", "");
        }
        return new Oauth2AccessToken(bundle.getString("uid", ""), bundle.getString("access_token", ""));
    }
}
