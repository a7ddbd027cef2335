/*
 * Close-button handler set up in MarksPopup.show: dismisses the PopupWindow given at construction;
 * added or deleted marks were already stored when they were tapped.
 */
package com.example.examda.view.popup;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener {

    final MarksPopup popup;
    private final PopupWindow window;

    DismissPopupListener(MarksPopup topMarksPopup, PopupWindow popupWindow) {
        this.popup = topMarksPopup;
        this.window = popupWindow;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }

}
