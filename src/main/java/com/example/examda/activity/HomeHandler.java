/*
 * Switches the home activity's tab from messages: what 1 reselects currentTab and any other what
 * is used as the tab index, so what 3 selects tab 3 and index 1 can't be requested this way.
 */
package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final E03_HomeActivity activity;

    HomeHandler(E03_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.selectTab(activity.currentTab);
        }
        else {
            activity.selectTab(msg.what);
        }
    }

}
