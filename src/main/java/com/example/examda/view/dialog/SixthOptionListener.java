/*
 * Runs the caller's listener for this options row if one was passed, then always dismisses the
 * dialog currently stored in OptionsDialogHelper.currentDialog.
 */
package com.example.examda.view.dialog;

import android.view.View;

class SixthOptionListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    SixthOptionListener(View.OnClickListener option6Listener) {
        this.listener = option6Listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
