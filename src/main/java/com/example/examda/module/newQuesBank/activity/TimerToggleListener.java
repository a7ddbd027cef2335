/*
 * On a tap of the timer icon, counts the answered questions in the list in use and flips
 * isBackFromResult. It saves the exam time unless a submit is running, then starts or stops the
 * countdown to match the new flag. Last, it shows a dialog with the unanswered count and the
 * remaining whole minutes; the dialog's button flips the flag back.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.view.dialog.DialogHelper;

/** Listener for the timer icon — toggles the paused/resumed state */
class TimerToggleListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    TimerToggleListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int answeredCount;
        // With isNightMode set the pending list is counted, otherwise the current list.
        if (activity.isNightMode) {
            answeredCount = activity.AnswerUtils.countAnswered(
                    activity.hostActivity, activity.pendingBeans);
        } else {
            answeredCount = activity.AnswerUtils.countAnswered(
                    activity.hostActivity, activity.currentBeans);
        }
        // Example: a totalCount of 50 with 12 answered shows 38.
        int remaining = activity.totalCount - answeredCount;

        activity.isBackFromResult = !activity.isBackFromResult;
        activity.submitMode = 2;
        if (!activity.isSubmitting) activity.saveExamTime(true);

        if (activity.examType == ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE) {
            if (!activity.isBackFromResult) {
                activity.timerRunnable.run();
            } else {
                activity.handler.removeCallbacks(activity.timerRunnable);
            }
        } else {
            if (!activity.isBackFromResult) {
                activity.startTimer();
            } else {
                activity.stopTimer();
            }
        }

        // Integer division truncates the minutes, so 150000 ms shows as 2.
        DialogHelper.showVipDialog(activity.hostActivity,
                String.valueOf(remaining),
                String.valueOf(activity.remainingMillis / 60000L),
                new TimerToggleDialogListener(this));
    }
}
