/*
 * Finishes the today's-reminder activity when its close view is clicked, leaving the stored
 * reminder unchanged.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class RemindTodayCloseListener implements View.OnClickListener {
    final ER03_RemindTodayActivity activity;
    RemindTodayCloseListener(ER03_RemindTodayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
