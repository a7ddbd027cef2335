/*
 * Click handler that dismisses the dialog it was built with; the stored activity reference is not
 * used on click.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final Dialog dialog;

    DismissDialogClickListener(NQ04_NewExActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
