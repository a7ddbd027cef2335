/*
 * Touch listener that tints one text label in the city-selection activity while a finger is on it,
 * giving press feedback without handling the tap itself.
 */
package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class AreaTextTouchListener implements View.OnTouchListener {
    final E11_SelectCityActivity activity;
    private final TextView textView;

    AreaTextTouchListener(E11_SelectCityActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE show the pressed colour; UP and CANCEL
        // restore the normal colour.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Colours are looked up from the activity's resources on every event rather than
                // cached.
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.common_text_normal));
                break;
        }
        // Returning false leaves the event unconsumed, so the label's click handler still receives
        // the tap.
        return false;
    }
}
