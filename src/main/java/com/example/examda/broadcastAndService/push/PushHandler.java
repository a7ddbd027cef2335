/*
 * Handler that shows the notification for a PushData message when PushReceiver's delayed send
 * reaches it, using the receiver's stored context.
 */
package com.example.examda.broadcastAndService.push;

import android.os.Handler;
import android.os.Message;

import com.example.examda.entitys.PushData;

/**
 * 延迟显示推送通知的 Handler
 */
class PushHandler extends Handler {

    private final PushReceiver receiver;

    PushHandler(PushReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(Message msg) {
        PushData pushDataObj = (PushData) msg.obj;
        receiver.showNotification(receiver.context, pushDataObj);
    }
}
