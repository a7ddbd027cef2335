/*
 * Changes the text colour during a touch. It uses cluster_name_cancel for down and move, and
 * returns the text to text_blue_vivi on up or cancel.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 标签名触摸颜色切换监听器（变体）— 恢复原色
 */
class TextTouchAltColorListener implements View.OnTouchListener {

    private final TextView textView;
    final E10_SelectClustersActivity activity;

    TextTouchAltColorListener(E10_SelectClustersActivity activity, TextView textView) {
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
                textView.setTextColor(activity.getResources().getColor(R.color.text_blue_vivi));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_name_cancel));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(activity.getResources().getColor(R.color.text_blue_vivi));
                break;
        }
        // Returning false lets the view go on handling the event, including click detection, after
        // the colour has been set.
        return false;
    }
}
