/*
 * Click listener that dismisses the dialog it was given; the click does not use the stored
 * activity reference.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    private final Dialog dialog;
    final NQ09_NewExamActivity activity;

    DismissDialogClickListener2(NQ09_NewExamActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
