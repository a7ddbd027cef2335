/*
 * Calls QuestionBankApi.addUserTag on a background thread for the given GetMarks' class id, with
 * the E10_SelectClustersActivity's host activity as context. No result is returned to the caller.
 */
package com.example.examda.activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

/**
 * 按班级 ID 获取学习信息的线程
 */
class ClassRemoveThread extends Thread {

    private final GetMarks marks;
    final E10_SelectClustersActivity activity;

    ClassRemoveThread(E10_SelectClustersActivity activity, GetMarks marks) {
        this.activity = activity;
        this.marks = marks;
    }

    @Override
    public void run() {
        new QuestionBankApi().addUserTag(activity.hostActivity, marks.getClassId());
    }
}
