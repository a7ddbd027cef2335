/*
 * Saves the reminder time again from the current wheel positions and replaces the daily alarm when
 * the refresh button is clicked.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class RemindRefreshListener implements View.OnClickListener {
    final ER04_ExaminationRemind remind;
    RemindRefreshListener(ER04_ExaminationRemind remind) {
        this.remind = remind;
    }
    @Override
    public void onClick(View view) {
        remind.saveAndScheduleReminder();
    }
}
