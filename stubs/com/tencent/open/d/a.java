// Stand-in for the QQ SDK's WPA chat opener (obfuscated open.d.a): there is no QQ to open a chat in, so it answers an error code.
package com.tencent.open.d;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class a {
    /** The code for "QQ is not installed". */
    public static final int ERROR_NO_QQ = -1;

    public a(Context context, QQToken token) {
    }

    /** Opens a chat with uin; returns 0 on success. */
    public int a(Activity activity, String uin, String extra) {
        return ERROR_NO_QQ;
    }
}
