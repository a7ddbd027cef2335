package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Dialog confirm: clears the purchase state before opening the purchase flow again.
 */
class RetryClickListener7 implements View.OnClickListener {
    final ConfirmRetryClickListener owner;

    RetryClickListener7(ConfirmRetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clearing comes first, so the purchase flow starts from an empty state.
        owner.owner.owner.appSession.clearPurchase();
        owner.owner.owner.appSession.openPurchase(owner.owner.owner.hostActivity);
    }
}
