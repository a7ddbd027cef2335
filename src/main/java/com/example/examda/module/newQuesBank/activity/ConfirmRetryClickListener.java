/*
 * Handles a tap on a paper category row by showing the premium dialog over the host activity;
 * RetryClickListener7 handles its confirm button.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.view.dialog.PremiumDialogHelper;

class ConfirmRetryClickListener implements View.OnClickListener {
    final AssortPaperAdapter owner;

    ConfirmRetryClickListener(AssortPaperAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PremiumDialogHelper
                .showPremiumDialog(owner.owner.hostActivity, new RetryClickListener7(this));
    }
}
