/*
 * Calls QuestionBankApi.setDefaultTag on a background thread for the given GetMarks' class id,
 * with the E10_SelectClustersActivity's host activity as context. Nothing is reported back to the
 * activity.
 */
package com.example.examda.activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * 班级删除同步线程 — 删除后刷新班级信息
 */
class ClassDeleteThread extends Thread {

    private final GetMarks marks;
    final E10_SelectClustersActivity activity;

    ClassDeleteThread(E10_SelectClustersActivity activity, GetMarks marks) {
        this.activity = activity;
        this.marks = marks;
    }

    @Override
    public void run() {
        new QuestionBankApi().setDefaultTag(activity.hostActivity, marks.getClassId());
    }
}
