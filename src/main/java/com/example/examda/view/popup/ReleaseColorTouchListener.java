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
class ReleaseColorTouchListener implements OnTouchListener {
    private final TextView textView;
    private final Activity activity;
    final MarkClickListener markClickListener;

    ReleaseColorTouchListener(MarkClickListener markClickListener, TextView textView, Activity activity) {
        this.markClickListener = markClickListener;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move show blue while pressed; up and cancel restore orange. Cancel is
        // included so the colour resets when the gesture is taken away.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_blue));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_orange));
                break;
        }
        // Returning false lets the click listener on the same view still fire after the colour
        // change.
        return false;
    }
}
