package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Refreshes the lesson home title after a share dialog action.
 */
class ShareDialogListener implements View.OnClickListener {
    final ShareButtonListener owner;

    ShareDialogListener(ShareButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.refreshTitle();
    }
}
