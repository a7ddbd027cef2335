// Stand-in for the Weibo SDK's WebpageObject: a web page to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {
    /** Action URL. */
    public String a;
    /** Identifier. */
    public String c;
    /** Title. */
    public String d;
    /** Description. */
    public String e;
    /** Thumbnail, JPEG. */
    public byte[] f;
    /** Default text. */
    public String g;

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        f = out.toByteArray();
    }
}
