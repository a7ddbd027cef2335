/*
 * Task that ShareHelper.reportShareEvent runs on a new thread. It calls ReviewApi.shareIntegral
 * with the AppManager's name and imageUrl as they are when run executes.
 */
package com.example.examda.wxapi;

import android.os.Looper;

import com.example.examda.application.CrashApplication;
import com.example.examda.manager.AppManager;
import com.example.examda.module.review.api.ReviewApi;

class ReviewRunnable implements Runnable {
    private final AppManager appManager;
    final ShareHelper shareHelper;

    ReviewRunnable(final ShareHelper shareHelper, final AppManager appManager) {
        this.shareHelper = shareHelper;
        this.appManager = appManager;
    }

    public void run() {
        // Looper.prepare gives this worker thread a message queue before the API call; Looper.loop
        // then blocks, processing that queue.
        Looper.prepare();
        new ReviewApi().shareIntegral(
                CrashApplication.getInstance()
                        .getApplicationContext(),
                appManager.name, appManager.imageUrl);
        Looper.loop();
    }
}
