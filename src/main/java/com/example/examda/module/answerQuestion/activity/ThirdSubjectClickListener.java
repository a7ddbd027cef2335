/*
 * Handles a tap on the third of three time entries per row. Index times three plus two picks it,
 * so row 2 selects entry 8, and its key becomes timeIndex.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;


class ThirdSubjectClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final int index;

    ThirdSubjectClickListener(AQ08_FilterClassActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // No request is sent; only timeIndex changes and the rows are redrawn.
        activity.timeIndex = activity.times.get((this.index * 3) + 2).getKey();
        activity.buildTimeRows();
    }
}
