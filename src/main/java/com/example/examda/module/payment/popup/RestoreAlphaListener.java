/*
 * Dismiss listener for PaymentPopup. It stops any pending countdown tick and returns the activity
 * window to full opacity, undoing the dimming done in the constructor.
 */
package com.example.examda.module.payment.popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

class RestoreAlphaListener implements PopupWindow.OnDismissListener {
    final PaymentPopup popup;
    private final Activity activity;

    RestoreAlphaListener(PaymentPopup popup, Activity activity) {
        super();
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Removing the task here keeps CountdownTask from updating views of a closed popup.
        popup.handler.removeCallbacks(popup.countdownTask);
        // set window alpha to opaque
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
