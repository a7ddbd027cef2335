/*
 * Finishes the front alert dialog activity when its close button is clicked, which removes the
 * reminder shown there.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class FrontAlertCloseListener implements View.OnClickListener {
    private final FrontAlertDialogActivity activity;
    FrontAlertCloseListener(FrontAlertDialogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
