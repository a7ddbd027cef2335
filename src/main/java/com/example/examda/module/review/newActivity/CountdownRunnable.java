/*
 * Ticks the coupon countdown once a minute. Each run takes 60 seconds off the activity's remaining
 * time, shows the hours and minutes, and reposts itself, until less than a minute is left and the
 * banner is hidden.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.util.TimeFormatUtil;

/**
 * 倒计时 Runnable
 */
class CountdownRunnable implements Runnable {
    final NR10_CourseDetailsActivity activity;

    CountdownRunnable(NR10_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Below 60 seconds another subtraction would go negative, so the banner is hidden and the
        // activity's refreshTask callbacks are removed instead of scheduling another tick.
        if (activity.remainingSeconds < 60) {
            activity.findViewById(R.id.aCouponView).setVisibility(View.GONE);
            activity.handler.removeCallbacks(activity.refreshTask);
        } else {
            activity.remainingSeconds = activity.remainingSeconds - 60L;
            String txt = TimeFormatUtil.formatDuration(String.valueOf(activity.remainingSeconds));
            String hours = "00";
            String minutes = "00";
            if (null != txt && txt.length() > 0) {
                // Hours are characters 0-1 and minutes characters 3-4 of the formatted text, so
                // "01:05:00" gives "01" and "05".
                hours = txt.substring(0, 2);
            }
            // Minutes stay "00" when the formatted text has 5 or fewer characters.
            if (null != txt && txt.length() > 5) {
                if (txt.length() > 5) {
                    minutes = txt.substring(3, 5);
                }
            }
            ((TextView) activity.findViewById(R.id.tvCouponHour)).setText(hours);
            ((TextView) activity.findViewById(R.id.tvCouponMinute)).setText(minutes);
            activity.handler.postDelayed(this, 60000L);
        }
    }
}
