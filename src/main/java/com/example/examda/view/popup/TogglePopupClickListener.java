/*
 * Click handler for MarksPopup that flips the popup's expanded flag and then calls fillTopMarks
 * with the activity, anchor, window and callback it was built with.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class TogglePopupClickListener implements OnClickListener {
    private final View anchor;
    private final Activity activity;
    private final MarksCallback callback;
    private final PopupWindow popupWindow;
    final MarksPopup marksPopup;

    TogglePopupClickListener(MarksPopup marksPopup, Activity activity, View anchor, PopupWindow popupWindow, MarksCallback callback) {
        this.marksPopup = marksPopup;
        this.activity = activity;
        this.anchor = anchor;
        this.popupWindow = popupWindow;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before fillTopMarks runs, so that call sees the new state.
        this.marksPopup.expanded = !this.marksPopup.expanded;
        this.marksPopup.fillTopMarks(this.activity, this.anchor, this.popupWindow, this.callback);
    }
}
