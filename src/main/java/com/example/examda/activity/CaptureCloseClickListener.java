/*
 * Treats the scan screen's close button exactly like back: the tap goes straight to the activity's
 * onBackPressed.
 */
package com.example.examda.activity;

import android.view.View;

/**
 * 扫描关闭按钮点击监听器
 */
class CaptureCloseClickListener implements View.OnClickListener {

    final E05_CaptureActivity activity;

    CaptureCloseClickListener(E05_CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
