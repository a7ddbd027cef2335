/*
 * Answer-button click listener that submits the button's label through refreshChoiceAnswer. It
 * does so only for an unlocked question, and only when the button's tag matches the question id.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

/**
 * 答案按钮点击监听；选择选项后执行答案刷新逻辑
 */
class TagButtonClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;
    private final String questionId;
    private final String answerKey;
    private final View container;

    TagButtonClickListener(NQ04_NewExActivity host, String questionId, String answerKey, View container) {
        this.activity = host;
        this.questionId = questionId;
        this.answerKey = answerKey;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isLockedQuestion(questionId)) {
            Button btn = (Button) v;
            // A missing tag is read as the empty string, so the comparison below needs no null
            // check.
            String orId = btn.getTag() != null ? btn.getTag().toString() : "";
            if (btn != null && orId.equals(questionId)) {
                String answer = btn.getText().toString();
                String tagId = questionId;
                // Unlike the other answer listeners, this one passes answerKey as the fourth
                // argument, where they pass their tag.
                activity.refreshChoiceAnswer(questionId, tagId, answer, answerKey, container);
            }
        }
    }
}
