/*
 * Thread that submits answers through ExamApi3 using the activity's paperId and loadMode, the type
 * given at construction, and 0; the returned result is not kept.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.api.ExamApi3;

class ExamDataLoadThread extends Thread {
    final NQ04_NewExActivity activity;
    private final int type;

    ExamDataLoadThread(NQ04_NewExActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        // An OutOfMemoryError during the call is caught and dropped, so the thread simply ends.
        try {
            new ExamApi3().submitAnswers(this.activity.hostActivity, this.activity.paperId, this.activity.loadMode, this.type, 0);
        } catch (OutOfMemoryError ignored) {
        }
    }
}
