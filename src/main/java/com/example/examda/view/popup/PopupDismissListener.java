/*
 * Click handler for StringListPopup's content view that dismisses its window and nulls the field,
 * so the closed window is no longer held.
 */
package com.example.examda.view.popup;

import android.view.View;
import android.view.View.OnClickListener;

class PopupDismissListener implements OnClickListener {
    final StringListPopup stringListPopup;

    PopupDismissListener(StringListPopup stringListPopup) {
        this.stringListPopup = stringListPopup;
    }

    @Override
    public void onClick(View v) {
        this.stringListPopup.popupWindow.dismiss();
        this.stringListPopup.popupWindow = null;
    }
}
