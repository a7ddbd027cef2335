/*
 * Touch listener for a TextView tied to a MarkClickListener that sets the colour from the
 * activity's resources on each touch event; the stored markClickListener is not read. Pointer
 * events whose getAction value carries a pointer index match no case.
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
class SameColorTouchListener implements OnTouchListener {
    private final TextView textView;
    private final Activity activity;
    final MarkClickListener markClickListener;

    SameColorTouchListener(MarkClickListener markClickListener, TextView textView, Activity activity) {
        this.markClickListener = markClickListener;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press and
        // release both set the same blue, so the text colour never changes on touch.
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
