// Stand-in for the QQ SDK's QQToken: the app id and (absent) login of a QQ session.
package com.tencent.connect.auth;

public class QQToken {
    final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
