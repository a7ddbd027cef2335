/*
 * Sends a click on whatever view it is set on to onBackPressed of the IF10_NovisGuideActivity it
 * holds, so the tap acts like the system back key.
 */
package com.example.examda.module.information.activity;

import android.view.View;

class GuideBackClickListener implements View.OnClickListener {
    final IF10_NovisGuideActivity activity;

    GuideBackClickListener(IF10_NovisGuideActivity iF10_NovisGuideActivity) {
        this.activity = iF10_NovisGuideActivity;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
