/*
 * Handles the button of the dialog shown by the timer toggle. It flips isBackFromResult again,
 * undoing the toggle's own flip, sets submitMode to 2, and restarts or stops the countdown to
 * match. It saves the exam time unless a submit is running. Battle papers use timerRunnable and
 * handler, and other papers use startTimer and stopTimer.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;

/** Inner listener for the timer toggle's dialog buttons */
class TimerToggleDialogListener implements View.OnClickListener {

    final TimerToggleListener parent;

    TimerToggleDialogListener(TimerToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.isBackFromResult = !parent.activity.isBackFromResult;
        parent.activity.submitMode = 2;
        if (parent.activity.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
            if (!parent.activity.isBackFromResult) {
                parent.activity.timerRunnable.run();
            } else {
                parent.activity.handler.removeCallbacks(parent.activity.timerRunnable);
            }
        } else {
            if (!parent.activity.isBackFromResult) {
                parent.activity.startTimer();
            } else {
                parent.activity.stopTimer();
            }
        }
        if (!parent.activity.isSubmitting) parent.activity.saveExamTime(true);
    }
}
