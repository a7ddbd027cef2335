/*
 * Each of the four handled touch actions sets the same cluster_name_cancel colour. As a result,
 * the text keeps that colour once the gesture ends.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * 文本触摸颜色监听器 — 触摸时保持取消色
 */
class TextTouchDefaultListener implements View.OnTouchListener {

    private final TextView textView;
    final E10_SelectClustersActivity activity;

    TextTouchDefaultListener(E10_SelectClustersActivity activity, TextView textView) {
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
        // The event is not consumed, so the view's click handling proceeds as usual after the
        // colour is applied.
        return false;
    }
}
