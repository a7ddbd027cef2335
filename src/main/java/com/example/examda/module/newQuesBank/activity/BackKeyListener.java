/*
 * Key listener that closes a popup window when the back key arrives and leaves other keys alone.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class BackKeyListener implements View.OnKeyListener {
    private final PopupWindow popup;
    final NQ09_NewExamActivity activity;

    BackKeyListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.dismiss();
        }
        // Returning false leaves the event unconsumed, so the back key still reaches the view
        // after the popup closes.
        return false;
    }
}
