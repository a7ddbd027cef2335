package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.vipdbActivity.VA02_NewOpenVipListActivity;

/**
 * Dialog confirm: opens the VIP purchase list (no purchase state is kept to clear first).
 */
class RetryClickListener7 implements View.OnClickListener {
    final ConfirmRetryClickListener owner;

    RetryClickListener7(ConfirmRetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.owner.startActivity(new Intent(owner.owner.owner.hostActivity, VA02_NewOpenVipListActivity.class));
    }
}
