/*
 * Touch listener that does the same toggle as the click listener, but on the finger-down event:
 * toggleCheckBox runs, then the box's checked state is flipped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

/**
 * 复选框触摸监听
 */
class CheckBoxTouchListener implements View.OnTouchListener {

    final NQ04_NewExActivity activity;
    private final View container;
    private final CheckBox checkBox;
    private final String questionId;
    private final String answerKey;

    CheckBoxTouchListener(NQ04_NewExActivity host, View container, CheckBox checkBox, String questionId, String answerKey) {
        this.activity = host;
        this.container = container;
        this.checkBox = checkBox;
        this.questionId = questionId;
        this.answerKey = answerKey;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.toggleCheckBox(container, checkBox, questionId, answerKey);
                checkBox.setChecked(!checkBox.isChecked());
                break;
            default:
                break;
        }
        // Returning true for every action consumes the whole gesture. The checkbox's own click
        // handling therefore never runs and cannot flip the state a second time.
        return true;
    }
}
