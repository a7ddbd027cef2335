/*
 * Sets cluster_name_cancel as the text colour for down, up, move and cancel alike. The text
 * therefore keeps that colour after the finger lifts.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 标签名触摸颜色监听器
 */
class TextTouchColorListener implements View.OnTouchListener {

    private final TextView textView;
    final E10_SelectClustersActivity activity;

    TextTouchColorListener(E10_SelectClustersActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_name_cancel));
                break;
            case MotionEvent.ACTION_UP:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_name_cancel));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_name_cancel));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_name_cancel));
                break;
        }
        // Returning false leaves the event unconsumed, so click handling on the view still runs
        // after the colour is set.
        return false;
    }
}
