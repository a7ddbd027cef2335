// Stand-in for the QQ SDK's UiError: code, message and detail of a failure.
package com.tencent.tauth;

public class UiError {
    public int a;
    /** Message. */
    public String b;
    /** Detail. */
    public String c;

    public UiError(int code, String message, String detail) {
        this.a = code;
        this.b = message;
        this.c = detail;
    }
}
