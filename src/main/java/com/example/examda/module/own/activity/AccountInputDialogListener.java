/*
 * Prompts for text and, on confirm, stores it in the bind activity's cityId before running the
 * activity callback as request type 3, the type that TrdPartyBindTask answers with a
 * confirmPassword call.
 */
package com.example.examda.module.own.activity;

import android.content.Context;

import com.example.examda.view.dialog.InputDialog;

class AccountInputDialogListener extends InputDialog {
    final O19_TrdPartyBindActivity activity;

    AccountInputDialogListener(O19_TrdPartyBindActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onConfirm(String input) {
        this.activity.cityId = input;
        this.activity.networkManager.execute(3, this.activity.callback);
    }
}
