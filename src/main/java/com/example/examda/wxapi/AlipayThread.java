/*
 * Runs an Alipay payment off the calling thread: run builds a PayTask on the stored context,
 * blocks in pay(payOrder), then sends the raw result string to the handler with what 151585172,
 * the code PayResultHandler matches.
 */
package com.example.examda.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayThread extends Thread {
    final ShareHelper shareHelper;
    private final Context context;
    private final String payOrder;
    private final Handler handler;

    AlipayThread(final ShareHelper shareHelper, final Context context,
                 final String payOrder, final Handler handler) {
        super();
        this.shareHelper = shareHelper;
        this.context = context;
        this.payOrder = payOrder;
        this.handler = handler;
    }

    public void run() {
        // context must be an Activity, or this cast throws on the worker thread.
        PayTask alipay = new PayTask(
                (Activity) context);
        String result = alipay.pay(payOrder);
        Message msg = new Message();
        msg.what = 151585172;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
