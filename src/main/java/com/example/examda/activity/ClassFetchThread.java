/*
 * Calls QuestionBankApi.deleteUserTag on a background thread for the given GetMarks' class id.
 * ClusterMarkClickListener starts this thread after it has removed the chip and deleted the row
 * locally.
 */
package com.example.examda.activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * 删除标签后按班级 ID 发起请求的线程
 */
class ClassFetchThread extends Thread {

    private final GetMarks marks;
    final ClusterMarkClickListener listener;

    ClassFetchThread(ClusterMarkClickListener listener, GetMarks marks) {
        this.listener = listener;
        this.marks = marks;
    }

    @Override
    public void run() {
        new QuestionBankApi().deleteUserTag(listener.activity.hostActivity, marks.getClassId());
    }
}
