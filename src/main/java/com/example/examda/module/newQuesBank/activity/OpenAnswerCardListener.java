/*
 * Click handler that only forwards the click to the activity's onFinishClicked.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class OpenAnswerCardListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    OpenAnswerCardListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onFinishClicked();
    }
}
