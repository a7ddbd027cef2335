/*
 * Click handler for the second button of the same failure dialog; it finishes the activity held by
 * the QuestionLoadCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class AnswerClickListener3 implements View.OnClickListener {

    final QuestionLoadCallback callback;

    AnswerClickListener3(QuestionLoadCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
