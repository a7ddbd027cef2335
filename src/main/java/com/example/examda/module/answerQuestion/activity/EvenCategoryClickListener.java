/*
 * Handles a tap on the even-numbered entry of a class grid with two entries per row. Row index
 * times two picks the class, so row 3 selects class 6.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;


class EvenCategoryClickListener implements View.OnClickListener {
    final AQ08_FilterClassActivity activity;
    private final int index;

    EvenCategoryClickListener(AQ08_FilterClassActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Tapping the class already chosen does nothing, so no rebuild or request happens.
        // Otherwise myClassId resets to 0 and request 3 reloads only the grades.
        if (activity.classIndex != this.index * 2) {
            activity.bzNum = activity.classes.get(this.index * 2).getId();
            activity.classIndex = this.index * 2;
            activity.myClassId = 0;
            activity.buildClassRows();
            activity.networkManager.request(3, activity.requestListener);
        }
    }
}
