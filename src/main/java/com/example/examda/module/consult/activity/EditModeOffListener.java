/*
 * Leaves edit mode on the collection list: it clears the activity's editing flag first, then calls
 * refreshEditMode so the screen updates with the new value.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class EditModeOffListener implements View.OnClickListener {
    final C21_InformationCollectionActivity activity;

    EditModeOffListener(C21_InformationCollectionActivity c21_InformationCollectionActivity) {
        this.activity = c21_InformationCollectionActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.editing = false;
        this.activity.refreshEditMode();
    }
}
