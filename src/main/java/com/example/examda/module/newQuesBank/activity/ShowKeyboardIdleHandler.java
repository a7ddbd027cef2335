/*
 * Idle handler that asks the exam activity's input method manager to show the soft keyboard for
 * one edit text once the message queue goes idle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;
import android.widget.EditText;

class ShowKeyboardIdleHandler implements MessageQueue.IdleHandler {
    private final EditText editText;
    final NQ09_NewExamActivity activity;

    ShowKeyboardIdleHandler(NQ09_NewExamActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean queueIdle() {
        activity.inputMethodManager.showSoftInput(editText, 0);
        // Returning false removes this handler after its first run, so the keyboard is requested
        // only once.
        return false;
    }
}
