/*
 * Passes a tap on the scan result page's back button to the activity's onBackPressed, giving it
 * the same effect as the system back key.
 */
package com.example.examda.activity;

import android.view.View;

/**
 * 扫描结果页返回按钮点击监听器
 */
class ResultBackClickListener implements View.OnClickListener {

    final E06_ScanResultsActivity activity;

    ResultBackClickListener(E06_ScanResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
