/*
 * Flips the activity's flashOn flag on each tap and then asks the activity to refresh the flash
 * button. The flag must change first so the button reflects the new state.
 */
package com.example.examda.activity;

import android.view.View;

/**
 * 闪光灯切换按钮点击监听器
 */
class CaptureToggleClickListener implements View.OnClickListener {

    final E05_CaptureActivity activity;

    CaptureToggleClickListener(E05_CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.flashOn = !activity.flashOn;
        activity.updateFlashButton();
    }
}
