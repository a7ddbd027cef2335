/*
 * Runnable that requests the soft keyboard for one edit text through the exam activity's input
 * method manager, with no flags, each time it runs.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {
    private final EditText editText;
    final NQ09_NewExamActivity activity;

    ShowKeyboardRunnable(NQ09_NewExamActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        activity.inputMethodManager.showSoftInput(editText, 0);
    }
}
