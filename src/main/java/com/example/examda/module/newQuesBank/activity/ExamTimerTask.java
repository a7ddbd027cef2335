/*
 * Counts exam time once per second: each run adds 1000 ms to elapsedMillis, refreshes the display
 * and reposts itself on handler, and the loop stops once isSubmitted is true.
 */
package com.example.examda.module.newQuesBank.activity;

class ExamTimerTask implements Runnable {
    final NQ09_NewExamActivity activity;

    ExamTimerTask(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.activity.isSubmitted) {
            this.activity.elapsedMillis += 1000;
            this.activity.updateElapsedDisplay(this.activity.audioPanel);
            this.activity.handler.postDelayed(this, 1000L);
        }
    }
}
