/*
 * Options-row wrapper whose click forwards to the optional listener and then dismisses
 * OptionsDialogHelper.currentDialog, so every tap closes the dialog.
 */
package com.example.examda.view.dialog;

import android.view.View;

class ThirdOptionListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    ThirdOptionListener(View.OnClickListener option3Listener) {
        this.listener = option3Listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
