/*
 * Invokes the given row listener when present and then closes OptionsDialogHelper.currentDialog,
 * read at click time, so a null listener just closes the dialog.
 */
package com.example.examda.view.dialog;

import android.view.View;

class FourthOptionListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    FourthOptionListener(View.OnClickListener option4Listener) {
        this.listener = option4Listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
