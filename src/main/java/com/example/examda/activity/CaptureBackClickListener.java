/*
 * Passes a tap on the scan screen's back button to the activity's onBackPressed, so it acts like
 * the system back key.
 */
package com.example.examda.activity;

import android.view.View;

/**
 * 扫描返回按钮点击监听器
 */
class CaptureBackClickListener implements View.OnClickListener {

    final E05_CaptureActivity activity;

    CaptureBackClickListener(E05_CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
