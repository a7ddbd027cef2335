/*
 * Text watcher that shows or hides the parent view of a clear button as text is typed or removed.
 */
package com.example.examda.module.own.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class ClearButtonWatcher implements TextWatcher {
    final O20_CompleteInfoActivity activity;
    private final ImageView clearButton;

    ClearButtonWatcher(O20_CompleteInfoActivity activity, ImageView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted. A one-character insert shows the
        // button; a change that inserts nothing and leaves the field empty hides it, as when the
        // last letter is deleted.
        if (count == 1) {
            if (s.length() > 0) {
                ((View) this.clearButton.getParent()).setVisibility(View.VISIBLE);
            }
        } else if (count == 0 && s.length() == 0) {
            ((View) this.clearButton.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This also shows the button after inserts longer than one character, such as a paste,
        // which onTextChanged ignores.
        if (s.length() > 0) {
            ((View) this.clearButton.getParent()).setVisibility(View.VISIBLE);
        }
    }
}
