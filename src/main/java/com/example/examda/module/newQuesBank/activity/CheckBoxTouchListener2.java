/*
 * Touch-driven twin of the click toggle for multiple-choice options. When a finger goes down, it
 * asks the exam activity to toggle the answer and then flips the checkbox.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

/**
 * 多选题复选框切换触摸监听器。
 */
class CheckBoxTouchListener2 implements View.OnTouchListener {
    private final String questionId;
    private final String answerKey;
    private final CheckBox checkBox;
    private final View container;
    final NQ09_NewExamActivity activity;

    CheckBoxTouchListener2(NQ09_NewExamActivity activity, View optionLayout, CheckBox checkBox, String questionId, String chooseTag) {
        this.activity = activity;
        this.container = optionLayout;
        this.checkBox = checkBox;
        this.questionId = questionId;
        this.answerKey = chooseTag;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Only ACTION_DOWN toggles; move and up events fall through, so one touch toggles
            // once.
            case MotionEvent.ACTION_DOWN:
                activity.toggleCheckBox(container, checkBox, questionId, answerKey);
                checkBox.setChecked(!checkBox.isChecked());
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the view's own touch handling never runs and no
        // separate click toggles it a second time.
        return true;
    }
}
