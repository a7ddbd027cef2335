/*
 * Idle handler that asks the activity's InputMethodManager to show the soft keyboard for the held
 * EditText once the queue it is added to goes idle.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.MessageQueue;
import android.widget.EditText;

class ShowSoftInputIdleHandler implements MessageQueue.IdleHandler {
    final NQ04_NewExActivity activity;
    private final EditText editText;

    ShowSoftInputIdleHandler(NQ04_NewExActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public boolean queueIdle() {
        this.activity.inputMethodManager.showSoftInput(this.editText, 0);
        // Returning false removes the handler after this one call, so the keyboard is requested
        // only once.
        return false;
    }
}
