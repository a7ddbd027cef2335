/*
 * Click handler that only forwards the click to the activity's saveAndExit.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    ShowPopupClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.saveAndExit();
    }
}
