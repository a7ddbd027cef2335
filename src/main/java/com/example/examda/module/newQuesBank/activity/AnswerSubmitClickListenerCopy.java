/*
 * Click listener for one answer button that submits the button's label through the host's
 * refreshChoiceAnswer. It differs from the sibling listener only in its guard, which uses the
 * host's isAnswered for the question and answerValidator.validate for the answer key.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

/**
 * 答案提交点击监听
 */
class AnswerSubmitClickListenerCopy implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final String questionId;
    private final String answerKey;
    private final Button button;
    private final String tag;
    private final View container;

    AnswerSubmitClickListenerCopy(NQ04_NewExActivity host, String questionId, String answerKey, Button button, String tag, View container) {
        this.activity = host;
        this.questionId = questionId;
        this.answerKey = answerKey;
        this.button = button;
        this.tag = tag;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // Both checks must be false for the submit to run; a true result from either one makes the
        // click do nothing.
        if (!(activity.isAnswered(questionId) || activity.answerValidator.validate(activity.hostActivity, answerKey))) {
            String selectedAnswer = button.getText().toString();
            String parentId = questionId;
            activity.refreshChoiceAnswer(questionId, parentId, selectedAnswer, tag,container);
        }
    }
}
