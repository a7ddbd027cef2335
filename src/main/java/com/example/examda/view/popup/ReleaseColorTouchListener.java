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
        // 0 down and 2 move show blue while pressed; 1 up and 3 cancel restore orange. Cancel is
        // included so the colour resets when the gesture is taken away.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_blue));
                break;
            case 1:
            case 3:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_orange));
                break;
        }
        // Returning false lets the click listener on the same view still fire after the colour
        // change.
        return false;
    }
}
