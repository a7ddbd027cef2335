/*
 * Click handler that QuestionLoadCallback passes to its two-button failure dialog: it sets
 * isInitialized to true, then retries loadQuestions with the loadIndex of the failed request.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class AnswerClickListener2 implements View.OnClickListener {

    final QuestionLoadCallback callback;
    private final int loadIndex;

    AnswerClickListener2(QuestionLoadCallback callback, int loadIndex) {

        this.callback = callback;
        this.loadIndex = loadIndex;
    }

    @Override
    public void onClick(View v) {
        callback.activity.isInitialized = true;
        callback.activity.loadQuestions(this.loadIndex);
    }
}
