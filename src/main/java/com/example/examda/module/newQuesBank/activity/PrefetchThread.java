/*
 * Clears the screen's isSubmitting flag and then posts the answers with the screen's md5 and
 * submitMode and this thread's mode, off the main thread. An OutOfMemoryError from the call ends
 * the thread without reaching the caller.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.api.ExamApi3;

/** Background thread that submits the answers without handling the result */
class PrefetchThread extends Thread {

    final NQ09_NewExamActivity activity;
    private final int mode;

    PrefetchThread(NQ09_NewExamActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.isSubmitting = false;
        try {
            new ExamApi3().submitAnswers(activity.hostActivity, activity.md5,
                    activity.submitMode, mode, 0);
        } catch (OutOfMemoryError e) { /* swallow */ }
    }
}
