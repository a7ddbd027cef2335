package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * The confirm button of the premium dialog opens the purchase flow on the host activity.
 */
class ConfirmClickListener implements View.OnClickListener {
    final MockExamClickListener2 owner;

    ConfirmClickListener(MockExamClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.appSession.openPurchase(owner.owner.activity.hostActivity);
    }
}
