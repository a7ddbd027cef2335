/*
 * Click handler that dismisses the popup window passed at construction.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupCloseClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final PopupWindow popupWindow;

    PopupCloseClickListener(NQ04_NewExActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The stored activity reference is not used here; the dismissal is all that happens.
        this.popupWindow.dismiss();
    }
}
