/*
 * Forwards a broadcast to the activity: the "message" string extra is parsed as an integer and
 * passed to onContextReady with the receiving context; a missing or non-numeric extra throws
 * NumberFormatException.
 */
package com.example.examda.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    MessageReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onContextReady(context, Integer.valueOf(intent.getStringExtra("message")));
    }
}
