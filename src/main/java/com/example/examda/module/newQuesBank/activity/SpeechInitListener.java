/*
 * Click handler for the one-button dialog that QuestionLoadCallback shows; it finishes the chapter
 * filter activity.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class SpeechInitListener implements View.OnClickListener {

    final QuestionLoadCallback callback;

    SpeechInitListener(QuestionLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
