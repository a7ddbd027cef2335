// Stand-in for the Baidu map SDK's SDKInitializer: nothing to load, no key to check with a server.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
