/*
 * Touch handler that lets the user drag to resize the activity's materialLayout.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RecognizerCallback implements View.OnTouchListener {

    final NQ04_NewExActivity activity;

    RecognizerCallback(NQ04_NewExActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                // The pointer's screen Y is stored on press and is the reference for each move.
                activity.touchStartY = motionEvent.getRawY();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float tmpY = motionEvent.getRawY();
                // moveY is positive when the finger moves up. For example, moving from 500 to 480
                // gives 20, so the height shrinks by 20.
                int moveY = (int) (activity.touchStartY - tmpY);
                // The layout does not grow past a height of 800 or shrink below 150. A move in
                // that direction changes nothing.
                if ((moveY < 0 && activity.materialLayout.getHeight() > 800)
                        || (moveY > 0 && activity.materialLayout.getHeight() < 150)) {

                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            activity.materialLayout.getWidth(), activity.materialLayout
                            .getHeight() - moveY);
                    activity.materialLayout.setLayoutParams(params);
                    // The reference is reset after each resize, so the next move adds only its own
                    // distance.
                    activity.touchStartY = tmpY;
                }
            }
            break;
        }
        // Returning true consumes every touch event given to this listener.
        return true;
    }
}
