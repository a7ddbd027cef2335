/*
 * Same pattern as the other option wrappers: optional listener first, then dismissal of the static
 * OptionsDialogHelper.currentDialog regardless of whether a listener was given.
 */
package com.example.examda.view.dialog;

import android.view.View;

class SecondOptionListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    SecondOptionListener(View.OnClickListener option2Listener) {
        this.listener = option2Listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
