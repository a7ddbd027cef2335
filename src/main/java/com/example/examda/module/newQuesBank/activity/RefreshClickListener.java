/*
 * Click listener that forwards every click to the host activity's onFinishClicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;

    RefreshClickListener(NQ04_NewExActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.onFinishClicked();
    }
}
