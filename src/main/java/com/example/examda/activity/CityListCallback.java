/*
 * Touch listener that ShopSubClassClickListener puts on a class label that is neither purchased
 * nor the current class; it tints the label while pressed and then returns it to the normal colour
 * that handler set.
 */
package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class CityListCallback implements View.OnTouchListener {
    final ShopSubClassClickListener parent;
    private final TextView textView;

    CityListCallback(ShopSubClassClickListener parent, TextView textView) {
        this.parent = parent;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN and MOVE show the pressed colour; UP and CANCEL
        // restore the normal colour.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Resources come from the parent click handler's activity, which is the only thing
                // the parent is used for here.
                this.textView.setTextColor(this.parent.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.parent.activity.getResources().getColor(R.color.common_text_normal));
                break;
        }
        // Returning false keeps the label's click handler working.
        return false;
    }
}
