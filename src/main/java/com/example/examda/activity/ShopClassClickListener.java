/*
 * Touch listener for a text label in the clusters activity that shows the selected colour while
 * pressed and the normal colour once released or cancelled.
 */
package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class ShopClassClickListener implements View.OnTouchListener {
    private final TextView textView;
    final E10_SelectClustersActivity activity;

    ShopClassClickListener(E10_SelectClustersActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions leave
        // the colour unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Colour ids are resolved through the clusters activity's resources on each event.
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_normal));
                break;
        }
        // Returning false leaves the touch unconsumed, so the label's click listener still runs.
        return false;
    }
}
