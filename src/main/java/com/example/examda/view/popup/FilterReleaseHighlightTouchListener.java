/*
 * Gives a MarksPopup TextView press feedback by recolouring it from the activity's resources on
 * each touch event; the marksPopup field is stored, but onTouch reads only the TextView and
 * activity. Actions outside the four cases, such as multi-touch pointer events whose getAction
 * value carries a pointer index, leave the colour unchanged.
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
class FilterReleaseHighlightTouchListener implements OnTouchListener {

    private final TextView textView;
    private final Activity activity;
    final MarksPopup marksPopup;

    FilterReleaseHighlightTouchListener(MarksPopup marksPopup, TextView textView, Activity activity) {
        this.marksPopup = marksPopup;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Blue while touched; text_green_mingzu after release or cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_blue));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_green_mingzu));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs after the colour change.
        return false;
    }
}
