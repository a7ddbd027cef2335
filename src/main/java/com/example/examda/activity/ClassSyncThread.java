/*
 * On a background thread, reads the session's current marks and sends its class id to
 * QuestionBankApi.setDefaultTag. It must therefore start after setCurrentMarks has stored the new
 * current class.
 */
package com.example.examda.activity;

import com.example.examda.api.QuestionBankApi;

/**
 * 班级状态同步线程 — 删除后刷新当前班级信息
 */
class ClassSyncThread extends Thread {

    final ClusterMarkClickListener listener;

    ClassSyncThread(ClusterMarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new QuestionBankApi().setDefaultTag(listener.activity.hostActivity, listener.activity.appSession.getCurrentMarks(listener.activity.hostActivity).getClassId());
    }
}
