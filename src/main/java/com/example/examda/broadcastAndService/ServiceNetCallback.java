/*
 * Network callback for the background service: doRequest yields no message, and the start and
 * result hooks toggle the service's stopped flag.
 */
package com.example.examda.broadcastAndService;

import android.os.Looper;
import android.os.Message;

import com.bravoza.library.methods.networking.NetworkCallback;

/**
 * 后台服务的网络回调
 */
class ServiceNetCallback extends NetworkCallback{

    final ExamdaService service;

    ServiceNetCallback(ExamdaService service){
        this.service = service;
    }

    @Override
    public Message doRequest() {
        return null;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void handleResult(Message msg) {
        // RequestThread is a plain Thread without a Looper, so one is prepared first; otherwise
        // Looper.myLooper() below would return null.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        service.stopped = false;
        if(msg != null){
            int what = msg.arg2;
            // The loop is quit before it starts, so it returns at once instead of blocking this thread.
            Looper.myLooper().quit();
            Looper.loop();
        }
    }

    @Override
    public void onFailure(Message msg) {
        
    }

    @Override
    public void onStart() {
        service.stopped = true;
    }
}
