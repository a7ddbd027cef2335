package com.example.examda.module.answerQuestion.activity;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * Gives the input box focus and toggles the soft keyboard.
 */
class FocusInputHandler extends Handler {
    final AQ05_Ask_Details activity;

    FocusInputHandler(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        activity.inputEdit.setFocusable(true);
        activity.inputEdit.setFocusableInTouchMode(true);
        activity.inputEdit.requestFocus();
        ((InputMethodManager)activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
