/*
 * Worker thread that registers the push client id and the device model through ExamApi. It sends
 * the member's class id, or "0" when no member info is stored. The service's uploading flag stops
 * ServiceCheckTask from starting another upload while one runs.
 */
package com.example.examda.broadcastAndService;

import android.os.Build;

import com.example.examda.api.ExamApi;
import com.example.examda.manager.AppManager;
import com.example.examda.module.consult.utils.PushUtils;

/**
 * 提交客户端信息线程
 */
class UploadThread extends Thread {

    final ServiceCheckTask task;

    UploadThread(ServiceCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The flag is set inside run rather than before start(), so it only blocks ticks that
        // arrive after this line has run.
        task.service.uploading = true;
        if (AppManager.getInstance().isMemberInfoEmpty(task.service)) {
            new ExamApi().addPushClientId(task.service,"0", PushUtils.getClientId(task.service), Build.MODEL);
        } else {
            String classid = AppManager.getInstance().getMemberInfo(task.service).getClassId();
            new ExamApi().addPushClientId(task.service, classid, PushUtils.getClientId(task.service), Build.MODEL);
        }
        // Reset only if addPushClientId returns normally; an exception leaves uploading true and
        // blocks later uploads.
        task.service.uploading = false;
    }
}
