/*
 * Touch listener for a MarksPopup TextView that sets its colour from the activity's resources on
 * each touch event and never restores an earlier colour. Actions outside the four cases, such as
 * pointer events whose getAction value carries a pointer index, change nothing.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 改点击字体颜色监听类
 *
 */
class FilterSameColorTouchListener implements OnTouchListener {
    private final TextView textView;
    private final Activity activity;
    final MarksPopup marksPopup;

    FilterSameColorTouchListener(MarksPopup marksPopup, TextView textView, Activity activity) {
        this.marksPopup = marksPopup;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down / move and up / cancel both apply blue, so the colour stays the same
        // throughout the touch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_blue));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_blue));
                break;
        }
        // Returning false lets the view's own touch and click handling still receive the event.
        return false;
    }
}
