/*
 * Click handler that dismisses the popup window it was built with.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    final NQ04_NewExActivity activity;

    PopupDismissListener(NQ04_NewExActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
