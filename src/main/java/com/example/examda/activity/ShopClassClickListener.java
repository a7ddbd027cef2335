package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener that recolours a text label while it is pressed and restores it on release or
 * cancel.
 */
class ShopClassClickListener implements View.OnTouchListener {
    private final TextView textView;
    final E10_SelectClustersActivity activity;

    ShopClassClickListener(E10_SelectClustersActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Android action codes: 0 is DOWN, 2 is MOVE, 1 is UP and 3 is CANCEL. Other actions leave
        // the colour unchanged.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case 1:
            case 3:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_normal));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
