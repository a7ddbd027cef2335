/*
 * Handler that, on any message, makes marks_img_butn clickable again on the activity of the
 * OnRetryClickListener that posted it.
 */
package com.example.examda.activity;

import android.os.Handler;
import android.os.Message;

import com.example.examda.R;

class ResetClickHandler extends Handler {
    final OnRetryClickListener parent;

    ResetClickHandler(OnRetryClickListener onRetryClickListener) {
        this.parent = onRetryClickListener;
    }

    @Override
    public void handleMessage(Message msg) {
        this.parent.activity.findViewById(R.id.marks_img_butn).setClickable(true);
    }
}
