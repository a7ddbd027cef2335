/*
 * Minute tick of the popup countdown, run on the popup's handler. Starting from 120 s, the first
 * tick shows 60 and reposts, the second shows 0 and reposts, and the third hides the timer.
 */
package com.example.examda.module.payment.popup;

import android.view.View;

class CountdownTask implements Runnable {
    final PaymentPopup popup;

    CountdownTask(PaymentPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public void run() {
        // Under a minute left, the timer row is hidden and no further tick is posted.
        if (popup.remainingSeconds < 60) {
            popup.timerView.setVisibility(View.GONE);
            popup.handler.removeCallbacks(popup.countdownTask);
        } else {
            popup.remainingSeconds -= 60;
            popup.updateCountdown(popup.remainingSeconds + "");
            // tick again in one minute
            popup.handler.postDelayed(popup.countdownTask, 60000L);
        }
    }
}
