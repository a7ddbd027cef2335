/*
 * Selects gender 1 on the gender screen when tapped, through the same updateGenderView call that
 * the other listeners use with 2 and 0.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class MaleSelectClickListener implements View.OnClickListener {
    final O11_SetGenderActivity activity;

    MaleSelectClickListener(O11_SetGenderActivity o11_SetGenderActivity) {
        activity = o11_SetGenderActivity;
    }

    @Override
    public void onClick(View v) {
        activity.updateGenderView(1);
    }
}
