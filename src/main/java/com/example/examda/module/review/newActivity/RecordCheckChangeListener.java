/*
 * Reloads the learning records with request code 1 whenever the attached check box changes,
 * whether it became checked or unchecked; isChecked itself is never read.
 */
package com.example.examda.module.review.newActivity;

import android.widget.CompoundButton;

class RecordCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final NR15_LearningRecordActvity activity;

    RecordCheckChangeListener(NR15_LearningRecordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.networkManager.execute(1, activity.networkCallback);
    }
}
