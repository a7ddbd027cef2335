/*
 * Sends a tap on the screen's back control through the activity's normal back handling, so the
 * control and the system back key behave alike.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackPressListener implements View.OnClickListener {
    final NQ05_NewAnswerSheetActivity activity;

    BackPressListener(NQ05_NewAnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
