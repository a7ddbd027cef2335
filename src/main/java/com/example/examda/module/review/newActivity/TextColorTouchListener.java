/*
 * Gives a text view a pressed colour: weak white while a finger is down or moving, and back to the
 * given normal colour on release or cancel.
 */
package com.example.examda.module.review.newActivity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class TextColorTouchListener implements View.OnTouchListener {
    final NR13_XQBJActivity activity;
    private final TextView textView;
    /**
     * A colour resource id, resolved again on each release or cancel.
     */
    private final int normalColor;

    TextColorTouchListener(NR13_XQBJActivity activity, TextView textView, int normalColor) {
        this.activity = activity;
        this.textView = textView;
        this.normalColor = normalColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.dark_weak_white));
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                textView.setTextColor(activity.getResources().getColor(normalColor));
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's click listener still fires.
        return false;
    }
}
