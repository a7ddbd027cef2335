/*
 * Sends each click of its view to the screen's handleBackPress, so the click acts as the back
 * action.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {

    final NQ09_NewExamActivity activity;

    RefreshClickListener3(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPress();
    }
}
