package com.example.examda.common;

import android.content.Context;

import com.example.examda.manager.UserSession;

/**
 * Keeps the address of the upgrade page the server hands over; the question home opens it until
 * the page reports the upgrade done.
 */
public class UpgradeManager {
    private final Context context;

    private UpgradeManager(Context context) {
        this.context = context;
    }

    public static UpgradeManager getInstance(Context context) {
        // A new object on every call; the state lives in UserSession, not here.
        return new UpgradeManager(context);
    }

    public void handleUpgradeUrl(String url) {
        // Kept in the user session, so the address outlives this object.
        UserSession.getInstance(context).setUpgradeInfo(url);
    }
}
