/*
 * Turns the activity's allSelected flag on and rebuilds the tabs; a tap while the flag is already
 * on does nothing.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final NR13_XQBJActivity activity;

    ExpandClickListener(NR13_XQBJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.allSelected) {
            activity.allSelected = true;
            activity.updateTabs();
        }
    }
}
