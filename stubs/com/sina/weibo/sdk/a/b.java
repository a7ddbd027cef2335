// Stand-in for the Weibo SDK's obfuscated access-token class (a.b): uid and token of a signed-in user.
package com.sina.weibo.sdk.a;

public class b {
    private final String uid;
    private final String token;

    protected b(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /** The user id. */
    public String b() {
        return uid;
    }

    /** The access token. */
    public String c() {
        return token;
    }
}
