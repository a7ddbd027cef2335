/*
 * Broadcast receiver that reads the "message" string extra as an integer and passes it, with the
 * context, to the group's onContextReady.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupMessageReceiver extends BroadcastReceiver {
    final BaseActivityGroup activity;

    GroupMessageReceiver(BaseActivityGroup activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or non-numeric extra makes Integer.valueOf throw NumberFormatException here.
        this.activity.onContextReady(context, Integer.valueOf(intent.getStringExtra("message")).intValue());
    }
}
