/*
 * On click, empties nameInput, moves its cursor to the start and hides the clear button's parent
 * view, undoing what ClearButtonWatcher showed.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.ImageView;

class ClearTextClickListener2 implements View.OnClickListener {
    final O20_CompleteInfoActivity activity;
    private final ImageView clearButton;

    ClearTextClickListener2(O20_CompleteInfoActivity activity, ImageView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void onClick(View view) {
        this.activity.nameInput.setText("");
        this.activity.nameInput.setSelection(0);
        ((View) this.clearButton.getParent()).setVisibility(View.GONE);
    }
}
