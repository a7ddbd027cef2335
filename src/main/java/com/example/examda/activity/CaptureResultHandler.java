/*
 * Each message dispatched to this Handler starts a new background thread that runs
 * ScanDecodeRunnable on the text given at construction. Normal Handler dispatch then continues.
 */
package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 扫描结果处理 Handler
 */
class CaptureResultHandler extends Handler {

    private final String scanText;
    final E05_CaptureActivity activity;

    CaptureResultHandler(E05_CaptureActivity activity, String text) {
        this.activity = activity;
        this.scanText = text;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Every message starts its own thread, so two messages decode the same text twice.
        new Thread(new ScanDecodeRunnable(this, scanText)).start();
        super.dispatchMessage(msg);
    }
}
