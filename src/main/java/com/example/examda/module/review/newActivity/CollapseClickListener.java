/*
 * Turns the activity's allSelected flag off and rebuilds the tabs; a tap while the flag is already
 * off does nothing.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
    final NR13_XQBJActivity activity;
    CollapseClickListener(NR13_XQBJActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.allSelected) {
            activity.allSelected = false;
            activity.updateTabs();
        }
    }
}
