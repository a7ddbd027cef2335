// Stand-in for the Baidu location SDK's LocationClient: the device locates nothing, so each start reports a location without a province, unless a test has set one.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static String testProvince;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    /** The province every later fix reports (null: none); tests only. */
    public static synchronized void setProvince(String province) {
        testProvince = province;
    }

    private static synchronized String province() {
        return testProvince;
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Kept but never read, unlike the SDK, whose locating follows these options (scan span, GPS).
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Reports one fix to each listener. */
    public synchronized void start() {
        started = true;
        final List<BDLocationListener> targets = new ArrayList<BDLocationListener>(listeners);
        handler.post(new Runnable() {
            public void run() {
                if (!isStarted()) {
                    return;
                }
                BDLocation location = new BDLocation();
                location.setProvince(province());
                for (BDLocationListener listener : targets) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public synchronized void stop() {
        started = false;
    }

    private synchronized boolean isStarted() {
        return started;
    }
}
