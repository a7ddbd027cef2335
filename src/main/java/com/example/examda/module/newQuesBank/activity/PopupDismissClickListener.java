/*
 * Click handler that dismisses the popup window passed at construction.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;
    private final PopupWindow popupWindow;

    PopupDismissClickListener(NQ04_NewExActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The stored activity reference is not used here; the popup's dismissal is the only
        // effect.
        this.popupWindow.dismiss();
    }
}
