/*
 * Handles the back button on the report screen by calling the owner's onBackPressed, the same path
 * as the system back key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class BackClickListener5 implements View.OnClickListener {
    final NQ32_ExerReportActivity owner;

    BackClickListener5(NQ32_ExerReportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
