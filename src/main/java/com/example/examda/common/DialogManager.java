/*
 * Keeps one shared instance whose dismiss closes the dialog held in DialogHelper.currentDialog;
 * the instance itself stores nothing.
 */
package com.example.examda.common;

import android.app.Activity;

import com.example.examda.view.dialog.DialogHelper;

/**
 * Closes the dialog DialogHelper shows last.
 */
public class DialogManager {
    private static DialogManager instance;

    public static DialogManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void dismiss() {
        // With no current dialog the call does nothing.
        if (DialogHelper.currentDialog != null) {
            DialogHelper.currentDialog.dismiss();
        }
    }
}
