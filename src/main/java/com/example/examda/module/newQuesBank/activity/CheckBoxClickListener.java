/*
 * Click listener for a checkbox that first lets the host's toggleCheckBox act on the box, then
 * flips the box's checked state itself.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

/**
 * 复选框点击监听
 */
class CheckBoxClickListener implements View.OnClickListener {

    final NQ04_NewExActivity activity;
    private final View container;
    private final CheckBox checkBox;
    private final String questionId;
    private final String answerKey;

    CheckBoxClickListener(NQ04_NewExActivity host, View container, CheckBox checkBox, String questionId, String answerKey) {
        this.activity = host;
        this.container = container;
        this.checkBox = checkBox;
        this.questionId = questionId;
        this.answerKey = answerKey;
    }

    @Override
    public void onClick(View v) {
        activity.toggleCheckBox(container, checkBox, questionId, answerKey);
        // The flip comes after toggleCheckBox, so that method sees the checked state from before
        // this click.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
