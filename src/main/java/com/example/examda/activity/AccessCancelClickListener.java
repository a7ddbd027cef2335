package com.example.examda.activity;

import android.view.View;

class AccessCancelClickListener implements View.OnClickListener {
    final E01_AccessActivity activity;

    AccessCancelClickListener(E01_AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stops the countdown first, then goes on to the next screen.
        activity.countdownTimer.cancel();
        activity.navigateNext();
    }
}
