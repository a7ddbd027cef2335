// Stand-in for Umeng's MobclickAgent: keeps the last event ids in memory (for tests) and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final int MAX_EVENTS = 1000;
    private static final List<String> events = new ArrayList<String>();

    public static void onEvent(Context context, String eventId) {
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.remove(0);
            }
            events.add(eventId);
        }
    }

    /**
     * An empty body here; Umeng starts a session on resume.
     */
    public static void onResume(Context context, String appKey, String channel) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The event ids recorded so far, oldest first (tests). */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<String>(events);
        }
    }

    public static void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }
}
