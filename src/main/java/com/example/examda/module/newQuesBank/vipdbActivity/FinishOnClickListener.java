/*
 * Click handler that finishes the owning handler's activity; VipPaperStartHandler attaches it to
 * the one-button dialog for a failed repeat load.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final VipPaperStartHandler owner;

    FinishOnClickListener(VipPaperStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
