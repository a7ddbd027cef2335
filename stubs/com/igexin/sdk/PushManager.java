// Stand-in for the Getui push SDK's PushManager: starts and stops, registers with no push server (no client id) and delivers nothing unless a test hands it a payload.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    /** The "action" extra of a payload broadcast. */
    public static final int GET_MSG_DATA = 10001;

    private static PushManager instance;

    private boolean started;
    private String clientId;
    private final List<String> tags = new ArrayList<String>();

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public synchronized void initialize(Context context) {
        started = true;
    }

    public synchronized void stopService(Context context) {
        started = false;
    }

    /** Null: no push server gave this device an id (unless a test set one). */
    public synchronized String getClientid(Context context) {
        return started ? clientId : null;
    }

    /** Keeps the tag names; 0 = accepted. */
    public synchronized int setTag(Context context, Tag[] tagArray) {
        tags.clear();
        if (tagArray != null) {
            for (Tag tag : tagArray) {
                tags.add(tag.name);
            }
        }
        return 0;
    }

    /** The client id a running service reports (tests). */
    public synchronized void setClientId(String id) {
        clientId = id;
    }

    /** The tag names last set (tests). */
    public synchronized List<String> getTags() {
        return new ArrayList<String>(tags);
    }

    /**
     * Delivers a payload as the push service does: a broadcast to this app with action
     * com.igexin.sdk.action.&lt;PUSH_APPID meta-data&gt; and extras action=10001, payload.
     * Only while the service runs; returns whether it was sent (tests).
     */
    public boolean deliverPayload(Context context, byte[] payload) {
        synchronized (this) {
            if (!started) {
                return false;
            }
        }
        String appId = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("PUSH_APPID") != null) {
                appId = String.valueOf(info.metaData.get("PUSH_APPID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", GET_MSG_DATA);
        intent.putExtra("payload", payload);
        context.sendBroadcast(intent);
        return true;
    }
}
