/*
 * Tracks whether a preview surface exists through the activity's shared hasSurface flag, and opens
 * the camera when a surface is created.
 */
package com.example.examda.activity;

import android.view.SurfaceHolder;

/**
 * 扫描预览 SurfaceHolder 回调
 */
class CaptureSurfaceCallback implements SurfaceHolder.Callback {

    final E05_CaptureActivity activity;

    CaptureSurfaceCallback(E05_CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops initCamera from running again while a surface is already recorded.
        // surfaceDestroyed resets the flag, so the next creation opens the camera again.
        if (!activity.hasSurface) {
            activity.hasSurface = true;
            activity.initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        activity.hasSurface = false;
    }
}
