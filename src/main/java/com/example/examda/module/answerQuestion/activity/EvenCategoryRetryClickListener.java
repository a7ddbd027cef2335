/*
 * Handles a tap on the even-numbered entry of the two-per-row class grid. Row index times two
 * picks the class, so row 2 selects class 4.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;


class EvenCategoryRetryClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final int index;

    EvenCategoryRetryClickListener(AQ08_FilterClassActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A tap on the current class is ignored. A new choice clears myClassId, rebuilds the rows
        // and sends request 3, which refreshes only the grades list.
        if (activity.classIndex != this.index * 2) {
            activity.bzNum = activity.classes.get(this.index * 2).getId();
            activity.classIndex = this.index * 2;
            activity.myClassId = 0;
            activity.buildClassRows();
            activity.networkManager.request(3, activity.requestListener);
        }
    }
}
