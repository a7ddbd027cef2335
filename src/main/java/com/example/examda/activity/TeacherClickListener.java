/*
 * Touch listener that ShopSubClassClickListener puts on the label of the current class: press and
 * release both apply the selected colour, so the label keeps the highlight it was given.
 */
package com.example.examda.activity;

import com.example.examda.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TeacherClickListener implements View.OnTouchListener {
    final ShopSubClassClickListener parent;
    private final TextView textView;

    TeacherClickListener(ShopSubClassClickListener parent, TextView textView) {
        this.parent = parent;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The result is false,
        // so clicks still fire.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.textView.setTextColor(this.parent.activity.getResources().getColor(R.color.common_text_selected));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Same colour as the press branch, matching the selected colour set alongside this
                // listener.
                this.textView.setTextColor(this.parent.activity.getResources().getColor(R.color.common_text_selected));
                break;
        }
        return false;
    }
}
