package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.newQuesBank.vipdbActivity.VA02_NewOpenVipListActivity;

/**
 * The confirm button of the premium dialog opens the VIP purchase list.
 */
class ConfirmClickListener implements View.OnClickListener {
    final MockExamClickListener2 owner;

    ConfirmClickListener(MockExamClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.startActivity(new Intent(owner.owner.activity.hostActivity, VA02_NewOpenVipListActivity.class));
    }
}
