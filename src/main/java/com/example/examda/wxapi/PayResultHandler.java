/*
 * Handler bound to the Looper of the thread that builds it, which is the caller of
 * ShareHelper.payByAlipay. For a message with what 151585172, as sent by AlipayThread, it wraps
 * the result string in a PayResult and passes PayResult's message and status to the callback. It
 * ignores all other messages.
 */
package com.example.examda.wxapi;

import android.os.Handler;
import android.os.Message;

import com.example.examda.util.PayResult;

class PayResultHandler extends Handler {
    private final PayResultCallback callback;
    final ShareHelper shareHelper;

    PayResultHandler(final ShareHelper shareHelper,
                     final PayResultCallback callback) {
        this.shareHelper = shareHelper;
        this.callback = callback;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 151585172:
                PayResult payResult = new PayResult(
                        (String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Message returnMessage = payResult.toMessage();
                callback.onResult(returnMessage, resultStatus);
            default:
                break;
        }
    }
}
