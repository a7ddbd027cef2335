/*
 * Sends a click on whatever view it is set on to onBackPressed of the IF09_HotSpecialActivity it
 * holds, so the tap acts like the system back key.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final IF09_HotSpecialActivity activity;

    BackClickListener2(IF09_HotSpecialActivity iF09_HotSpecialActivity) {
        this.activity = iF09_HotSpecialActivity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
