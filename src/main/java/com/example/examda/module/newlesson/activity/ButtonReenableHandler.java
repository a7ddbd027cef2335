/*
 * Handler that makes the lesson home share_butt clickable again on any message;
 * ShareButtonListener sends it one after 300 ms to end its double-tap guard.
 */
package com.example.examda.module.newlesson.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.R;

class ButtonReenableHandler extends Handler {
    final ShareButtonListener owner;

    ButtonReenableHandler(ShareButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.activity.findViewById(R.id.share_butt).setClickable(true);
    }
}
