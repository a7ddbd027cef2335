package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Confirm button of the study-centre dialog: returns the chosen classes, teacher and category.
 */
class StudyConfirmClickListener implements View.OnClickListener {
    final NL_DialogActivity activity;

    StudyConfirmClickListener(NL_DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns what getSelectedIds() reports at the moment of the tap.
        activity.finishWithResult(activity.getSelectedIds(), false);
    }
}
