/*
 * Handler that makes the reply input focusable, focuses it and toggles the soft keyboard. It
 * ignores the message contents, so every message code has the same effect.
 */
package com.example.examda.module.answerQuestion.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class FocusInputHandler extends Handler {
    final AQ05_Ask_Details activity;

    FocusInputHandler(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        activity.inputEdit.setFocusable(true);
        activity.inputEdit.setFocusableInTouchMode(true);
        activity.inputEdit.requestFocus();
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
