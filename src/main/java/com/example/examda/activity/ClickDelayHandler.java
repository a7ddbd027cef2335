/*
 * Handler that makes the marks_img_butn view of the wrapper's activity clickable again for any
 * message it receives, ignoring the message contents.
 */
package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.R;

class ClickDelayHandler extends Handler {
    final ListenerClickWrapper wrapper;

    ClickDelayHandler(ListenerClickWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void handleMessage(Message msg) {
        this.wrapper.activity.findViewById(R.id.marks_img_butn).setClickable(true);
    }
}
