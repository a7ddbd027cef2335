/*
 * Click handler that only opens the activity's settings popup and submits nothing itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ExamSubmitClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    ExamSubmitClickListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showSettingsPopup();
    }
}
