/*
 * Watcher that clears qqInput and resets its cursor whenever the watched field changes without
 * inserting characters, as a deletion does.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FieldResetWatcher implements TextWatcher {
    final O20_CompleteInfoActivity activity;

    FieldResetWatcher(O20_CompleteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing one character gives count 1 and leaves qqInput intact.
        if (count == 0) {
            this.activity.qqInput.setText("");
            this.activity.qqInput.setSelection(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
