/*
 * Recolours the given text view during a touch. Down and move set cluster_name_cancel; up and
 * cancel set cluster_click_synthesized. Other actions leave the colour unchanged.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 文本触摸变色监听器（变体）— 抬起时恢复文字颜色
 */
class TextTouchAccentAltListener implements View.OnTouchListener {

    private final TextView textView;
    final E10_SelectClustersActivity activity;

    TextTouchAccentAltListener(E10_SelectClustersActivity activity, TextView textView) {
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
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_click_synthesized));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_name_cancel));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(activity.getResources().getColor(R.color.cluster_click_synthesized));
                break;
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling, including clicks, after the colour change.
        return false;
    }
}
