/*
 * Runs one QuestionBankApi.addUserTag call on a background thread for the class id of the given
 * GetMarks, with the listener's activity's host activity as context. Nothing is reported back to
 * the listener.
 */
package com.example.examda.activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * 班级信息获取线程 — 添加后刷新班级信息
 */
class AddClassThread extends Thread {

    private final GetMarks marks;
    final ClusterAddClickListener listener;

    AddClassThread(ClusterAddClickListener listener, GetMarks marks) {
        this.listener = listener;
        this.marks = marks;
    }

    @Override
    public void run() {
        new QuestionBankApi().addUserTag(listener.activity.hostActivity, marks.getClassId());
    }
}
