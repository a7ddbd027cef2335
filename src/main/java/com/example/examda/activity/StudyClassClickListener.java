/*
 * Background thread that sends the class id of the given marks to QuestionBankApi.addUserTag,
 * keeping the network call off the caller's thread; its result is discarded.
 */
package com.example.examda.activity;

import com.example.examda.api.QuestionBankApi;
import com.example.examda.entitys.GetMarks;

class StudyClassClickListener extends Thread {
    private final GetMarks marks;
    final ShopSubClassClickListener parent;

    StudyClassClickListener(ShopSubClassClickListener parent, GetMarks marks) {
        this.parent = parent;
        this.marks = marks;
    }

    @Override
    public void run() {
        new QuestionBankApi().addUserTag(this.parent.activity.hostActivity, this.marks.getClassId());
    }
}
