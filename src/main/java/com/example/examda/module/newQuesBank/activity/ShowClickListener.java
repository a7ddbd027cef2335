/*
 * Opens the screen's settings popup on each click of the attached view, with no other state
 * change.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ShowClickListener implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    ShowClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSettingsPopup();
    }
}
