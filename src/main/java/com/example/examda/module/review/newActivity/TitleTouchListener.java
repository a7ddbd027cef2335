/*
 * Highlights a class row's name while a finger is down or moving on it, and restores the dark
 * colour on release or cancel.
 */
package com.example.examda.module.review.newActivity;

import android.view.MotionEvent;
import android.view.View;

import com.example.examda.R;

class TitleTouchListener implements View.OnTouchListener {
    private final MyClassViewHolder holder;
    final MyClassAdapter adapter;

    TitleTouchListener(MyClassAdapter adapter, MyClassViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                holder.nameText.setTextColor(adapter.activity.getResources().getColor(R.color.high_light_text_color));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holder.nameText.setTextColor(adapter.activity.getResources().getColor(R.color.dark_text_color));
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener on the same view
        // still fires.
        return false;
    }
}
