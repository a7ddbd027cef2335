/*
 * Runnable that asks the activity's InputMethodManager to show the soft keyboard for the held
 * EditText, with a flags value of 0.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.EditText;

class ShowSoftInputRunnable implements Runnable {
    final NQ04_NewExActivity activity;
    private final EditText editText;

    ShowSoftInputRunnable(NQ04_NewExActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.inputMethodManager.showSoftInput(this.editText, 0);
    }
}
