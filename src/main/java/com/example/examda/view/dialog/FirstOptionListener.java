/*
 * Row wrapper for the options dialog: the supplied listener, if any, runs first, and the shared
 * OptionsDialogHelper.currentDialog is dismissed afterwards either way.
 */
package com.example.examda.view.dialog;

import android.view.View;

class FirstOptionListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    FirstOptionListener(View.OnClickListener option1Listener) {
        this.listener = option1Listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }

        OptionsDialogHelper.currentDialog.dismiss();
    }

}
