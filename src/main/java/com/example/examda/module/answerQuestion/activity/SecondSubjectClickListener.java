/*
 * Handles a tap on the second of three time entries per row. Index times three plus one picks it,
 * so row 2 selects entry 7, and its key becomes timeIndex.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;


class SecondSubjectClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final int index;

    SecondSubjectClickListener(AQ08_FilterClassActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Only timeIndex changes and the rows are redrawn.
        activity.timeIndex = activity.times.get((this.index * 3) + 1).getKey();
        activity.buildTimeRows();
    }
}
