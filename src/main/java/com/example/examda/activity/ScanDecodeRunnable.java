package com.example.examda.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.example.examda.R;
import com.google.zxing.Result;
import com.bravoza.library.code.decoding.ImageDecoder;

/**
 * 扫描结果解码任务
 */
class ScanDecodeRunnable implements Runnable {

    private final String content;
    final CaptureResultHandler handler;

    ScanDecodeRunnable(CaptureResultHandler captureResultHandler, String content) {
        this.handler = captureResultHandler;
        this.content = content;
    }

    @Override
    public void run() {
        // A Looper is prepared on this background thread so that code it calls which needs one can
        // run here; loop() below handles any messages already queued and then returns.
        Looper.prepare();
        Result result = ImageDecoder.decode(content);
        // When no code is found, the result screen opens with the "no QR" text and type 1.
        if (result == null) {
            Intent intent = new Intent(handler.activity.hostActivity, E06_ScanResultsActivity.class);
            intent.putExtra("data", handler.activity.getString(R.string.no_qr));
            intent.putExtra("type", 1);
            handler.activity.startActivity(intent);
        } else {
            // A decoded result is posted to the capture handler with message code 1048580.
            Message.obtain(handler.activity.captureHandler, 1048580, result).sendToTarget();
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
