package com.example.examda.activity;

import android.view.View;

/**
 * Forwards a click to the activity group's back handling.
 */
class GroupBackClickListener implements View.OnClickListener {
    final BaseActivityGroup activity;

    GroupBackClickListener(BaseActivityGroup activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
