/*
 * Click listener that dismisses the popup window it was given; the click does not use the stored
 * activity reference.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.PopupWindow;

class ClosePopupClickListener implements View.OnClickListener {
    private final PopupWindow popup;
    final NQ09_NewExamActivity activity;

    ClosePopupClickListener(NQ09_NewExamActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
