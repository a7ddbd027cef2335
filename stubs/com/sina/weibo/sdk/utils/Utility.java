// Stand-in for the Weibo SDK's Utility: a() makes a GUID.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
