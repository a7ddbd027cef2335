/*
 * Handles a tap on the odd-numbered entry of the two-per-row class grid. Row index times two plus
 * one picks the class, so row 3 selects class 7.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;


class OddCategoryClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final int index;

    OddCategoryClickListener(AQ08_FilterClassActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Same flow as the even entry: a tap on the current class is ignored. Otherwise bzNum and
        // classIndex are set, myClassId is cleared, the rows are rebuilt and request 3 is sent.
        if (activity.classIndex != (this.index * 2) + 1) {
            activity.bzNum = activity.classes.get((this.index * 2) + 1).getId();
            activity.classIndex = (this.index * 2) + 1;
            activity.myClassId = 0;
            activity.buildClassRows();
            activity.networkManager.request(3, activity.requestListener);
        }
    }
}
