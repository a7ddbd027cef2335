/*
 * Runnable that registers this device's push client id and model name for the stored member;
 * LoginChecker runs it on its own thread.
 */
package com.example.examda.module.own.security;

import android.app.Activity;
import android.os.Build;

import com.example.examda.api.ExamApi;
import com.example.examda.manager.AppManager;
import com.example.examda.module.consult.utils.PushUtils;

class DeviceReportTask implements Runnable {
    private final AppManager session;
    private final Activity activity;

    DeviceReportTask(AppManager session, Activity activity) {
        this.session = session;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped when no member info is stored or that info has no user id, so only a member with
        // a user id is reported.
        if (!session.isMemberInfoEmpty(activity) && session.getMemberInfo(activity).getUserId() != null) {
            new ExamApi().addPushClientId(activity, session.getMemberInfo(activity).getUserId(), PushUtils.getClientId(activity), Build.MODEL);
        }
    }
}
