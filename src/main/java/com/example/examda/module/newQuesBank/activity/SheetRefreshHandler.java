/*
 * Handles message 1 by calling the exam activity's tickCountdown with its audio panel, skipping
 * the call while no panel exists; other codes do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler，用于刷新答题卡。
 */
class SheetRefreshHandler extends Handler {
    final NQ09_NewExamActivity activity;

    SheetRefreshHandler(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.audioPanel != null) {
                    // This handler never posts itself again, so any repeated ticking depends on
                    // whoever sends message 1.
                    activity.tickCountdown(activity.audioPanel);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
