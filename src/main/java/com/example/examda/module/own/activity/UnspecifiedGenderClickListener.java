/*
 * Sets the gender screen's choice to 0 when tapped, alongside the male and female listeners that
 * pass 1 and 2 to updateGenderView.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class UnspecifiedGenderClickListener implements View.OnClickListener {
    final O11_SetGenderActivity activity;

    UnspecifiedGenderClickListener(O11_SetGenderActivity o11_SetGenderActivity) {
        activity = o11_SetGenderActivity;
    }

    @Override
    public void onClick(View v) {
        activity.updateGenderView(0);
    }
}
