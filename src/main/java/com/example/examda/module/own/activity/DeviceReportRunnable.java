/*
 * Calls ExamApi.addPushClientId with "0", the push client id and Build.MODEL as arguments;
 * LogoutDialogListener runs it on a new thread.
 */
package com.example.examda.module.own.activity;

import android.os.Build;

import com.example.examda.api.ExamApi;
import com.example.examda.module.consult.utils.PushUtils;

class DeviceReportRunnable implements Runnable {
    final LogoutDialogListener parent;

    DeviceReportRunnable(LogoutDialogListener parent) {
        this.parent = parent;
    }

    public void run() {
        new ExamApi().addPushClientId(this.parent.parent.activity.hostActivity, "0", PushUtils.getClientId(this.parent.parent.activity.hostActivity), Build.MODEL);
    }
}
