/*
 * Receives a finished Alipay payment's Message and result status from PayResultHandler.
 */
package com.example.examda.wxapi;

import android.os.Message;

public interface PayResultCallback {
    public void onResult(Message returnMessage, String resultStatus);
}
