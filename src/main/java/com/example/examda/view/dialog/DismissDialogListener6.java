/*
 * Click handler that dismisses whichever Dialog it was built with; PremiumDialogHelper attaches it
 * to the premium dialog's cancel button.
 */
package com.example.examda.view.dialog;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener6 implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogListener6(Dialog premiumDialog) {
        this.dialog = premiumDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
