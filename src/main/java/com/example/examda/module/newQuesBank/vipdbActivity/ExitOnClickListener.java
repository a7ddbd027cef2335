/*
 * Click handler that closes the activity owned by a VipPaperStartHandler; that handler uses it as
 * the close button of its retry dialog.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class ExitOnClickListener implements View.OnClickListener {
    final VipPaperStartHandler owner;

    ExitOnClickListener(VipPaperStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
