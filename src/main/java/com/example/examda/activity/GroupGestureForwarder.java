/*
 * The rightward-swipe back gesture for a BaseActivityGroup: only onFling acts, the other callbacks
 * report nothing handled, and a qualifying fling clicks the given listener or falls back to
 * onBackPressed.
 */
package com.example.examda.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

class GroupGestureForwarder implements GestureDetector.OnGestureListener {
    private final View.OnClickListener listener;
    final BaseActivityGroup activity;
    private final ImageButton button;

    GroupGestureForwarder(BaseActivityGroup activity, View.OnClickListener listener, ImageButton button) {
        this.activity = activity;
        this.listener = listener;
        this.button = button;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent gesture1, MotionEvent gesture2, float velocityX, float velocityY) {
        // For example, a 720 px wide display gives 720 * 3 / 5 = 432, so moving right by 450 px
        // with under 100 px of vertical drift passes, while any leftward swipe gives a negative
        // distance and fails.
        int defaultScreenWidth = ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // only a mostly horizontal swipe to the right over 3/5 of the screen counts as "back"
        if (Math.abs(gesture2.getY() - gesture1.getY()) >= 100.0f || gesture2.getX() - gesture1.getX() <= ((float) ((defaultScreenWidth * 3) / 5))) {
            return false;
        }
        if (this.listener != null) {
            this.listener.onClick(this.button);
        } else {
            this.activity.onBackPressed();
        }
        // Returning true tells the detector the fling was consumed.
        return true;
    }
}
