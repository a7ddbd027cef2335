/*
 * Click listener for a multiple-choice option row: it asks the exam activity to toggle that
 * option's answer, then flips the checkbox's shown state.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * 多选题复选框切换点击监听器。
 */
class CheckBoxToggleClickListener implements View.OnClickListener {
    private final String questionId;
    private final String answerKey;
    private final CheckBox checkBox;
    private final View container;
    final NQ09_NewExamActivity activity;

    CheckBoxToggleClickListener(NQ09_NewExamActivity activity, View optionLayout, CheckBox checkBox, String questionId, String chooseTag) {
        this.activity = activity;
        this.container = optionLayout;
        this.checkBox = checkBox;
        this.questionId = questionId;
        this.answerKey = chooseTag;
    }

    public void onClick(View v) {
        activity.toggleCheckBox(container, checkBox, questionId, answerKey);
        // This runs after toggleCheckBox, so that call still sees the checkbox state from before
        // this click.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
