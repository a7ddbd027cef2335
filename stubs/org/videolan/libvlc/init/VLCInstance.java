// Stand-in for the libVLC wrapper's init.VLCInstance: the one shared LibVLC and its audio-output setting.
package org.videolan.libvlc.init;

import android.content.Context;

import org.videolan.libvlc.LibVLC;

public class VLCInstance {
    private static LibVLC instance;
    private static boolean anw;

    public static synchronized LibVLC get(Context context) {
        if (instance == null) {
            instance = new LibVLC(context);
        }
        return instance;
    }

    public static synchronized void restart(Context context) {
        if (instance != null) {
            instance.release();
        }
        instance = new LibVLC(context);
    }

    public static String getAout() {
        return "android_audiotrack";
    }

    /** Whether the video goes through an Android native window (kept; the stand-in draws nothing). */
    public static void setAnw(boolean useAnw) {
        anw = useAnw;
    }
}
