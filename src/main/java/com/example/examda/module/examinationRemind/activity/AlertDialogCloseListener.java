/*
 * Finishes the alert dialog activity passed to the constructor when the clicked view is tapped,
 * which closes that dialog screen.
 */
package com.example.examda.module.examinationRemind.activity;

import android.view.View;

class AlertDialogCloseListener implements View.OnClickListener {
    final AlertDialogActivity activity;
    AlertDialogCloseListener(AlertDialogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
