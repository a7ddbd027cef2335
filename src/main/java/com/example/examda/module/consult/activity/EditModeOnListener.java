/*
 * Enters edit mode on the collection list by setting the editing flag before refreshEditMode runs;
 * InfoListAdapter then shows each row's checkbox.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class EditModeOnListener implements View.OnClickListener {
    final C21_InformationCollectionActivity activity;

    EditModeOnListener(C21_InformationCollectionActivity c21_InformationCollectionActivity) {
        this.activity = c21_InformationCollectionActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.editing = true;
        this.activity.refreshEditMode();
    }
}
