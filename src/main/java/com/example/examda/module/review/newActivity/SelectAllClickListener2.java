/*
 * Toggles select-all: when every record is marked it unmarks them all, otherwise it marks them
 * all; an empty list counts as all marked.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class SelectAllClickListener2 implements View.OnClickListener {
    final NR15_LearningRecordActvity activity;

    SelectAllClickListener2(NR15_LearningRecordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.setAllRemovable(!activity.adapter.allRemovable());
        activity.updateSummary();
    }
}
