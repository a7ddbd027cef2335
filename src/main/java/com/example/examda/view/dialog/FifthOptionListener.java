/*
 * Wraps the caller's optional listener for one options-dialog row: runs it when non-null, then
 * dismisses the dialog held in OptionsDialogHelper.currentDialog at click time.
 */
package com.example.examda.view.dialog;

import android.view.View;

class FifthOptionListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    FifthOptionListener(View.OnClickListener option5Listener) {
        this.listener = option5Listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
