package com.example.examda.module.newlesson.activity;

import android.view.View;

/**
 * Refreshes the lesson home title after another class is chosen in the class-select popup.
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
