/*
 * Send button handler that starts task 4, the reply save, which takes the text from inputEdit or
 * the prepared result depending on the input mode.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;

    SubmitClickListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.networkManager.execute(4,
                activity.uploadListener);
    }
}
