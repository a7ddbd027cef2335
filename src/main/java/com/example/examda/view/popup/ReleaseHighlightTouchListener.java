/*
 * Press feedback for a TextView tied to a MarkClickListener: each touch event recolours the text
 * from the activity's resources, while the stored markClickListener is not read. Actions outside
 * the four cases, such as pointer events whose getAction value carries a pointer index, leave the
 * colour as it is.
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
class ReleaseHighlightTouchListener implements OnTouchListener {
    private final TextView textView;
    private final Activity activity;
    final MarkClickListener markClickListener;

    ReleaseHighlightTouchListener(MarkClickListener markClickListener, TextView textView, Activity activity) {
        this.markClickListener = markClickListener;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While pressed (down, move) the text is blue; on up or cancel it returns to
        // text_green_mingzu.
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
        // Returning false keeps the event unconsumed, so the view's click handling still fires
        // after the recolour.
        return false;
    }
}
