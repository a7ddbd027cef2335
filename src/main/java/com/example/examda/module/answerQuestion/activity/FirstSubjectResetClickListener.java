/*
 * Handles a tap on the first of three time entries per row. Index times three picks it, so row 1
 * selects entry 3, and its key becomes timeIndex.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;


class FirstSubjectResetClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final int index;

    FirstSubjectResetClickListener(AQ08_FilterClassActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Only timeIndex changes and the rows are redrawn; no network request follows.
        activity.timeIndex = activity.times.get(this.index * 3).getKey();
        activity.buildTimeRows();
    }
}
