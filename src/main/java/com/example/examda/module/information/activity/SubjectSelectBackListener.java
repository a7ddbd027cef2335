/*
 * Passes a click straight to the column picker's back handling, so the picker closes the same way
 * as with the back key.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class SubjectSelectBackListener implements View.OnClickListener {

    final IF04_SubjectSelectDialogActivity activity;

    SubjectSelectBackListener(IF04_SubjectSelectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
