/*
 * Press feedback for a group label whose mark is saved but not current: ACTION_DOWN and
 * ACTION_MOVE turn it orange, ACTION_UP and ACTION_CANCEL restore my_blue_5, matching the color
 * fillMarkGroups gives saved marks. Returning false leaves the event unconsumed, so the label's
 * click listener still runs.
 */
package com.example.examda.view.popup;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ActiveTouchListener implements View.OnTouchListener {
    final MarksPopup popup;
    private final TextView label;
    private final Activity activity;

    ActiveTouchListener(MarksPopup topMarksPopup, TextView markText, Activity context) {
        this.popup = topMarksPopup;
        this.label = markText;
        this.activity = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                label.setTextColor(activity.getResources().getColor(R.color.my_orange));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                label.setTextColor(activity.getResources().getColor(R.color.my_blue_5));
                break;
            default:
                break;
        }

        return false;
    }
}
