/*
 * Lets a drag on the handle change the height of the screen's material panel. The last touch y is
 * kept in touchStartY, so each move applies only the distance since the previous applied move.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/** Touch listener for the draggable resize handle of the bottom panel */
class ResizeTouchListener implements View.OnTouchListener {

    final NQ09_NewExamActivity activity;

    ResizeTouchListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                activity.touchStartY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getRawY();
                // dy is positive for an upward drag and is subtracted from the height, so dragging
                // up shrinks the panel and dragging down grows it.
                int dy = (int) (activity.touchStartY - currentY);
                // Growing is refused once the height is over 800 px, and shrinking once it is
                // under 150 px; for example, at 820 px a downward drag is ignored but an upward
                // one still applies.
                if ((dy >= 0 || activity.materialLayout.getHeight() <= 800)
                        && (dy <= 0 || activity.materialLayout.getHeight() >= 150)) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            activity.materialLayout.getWidth(),
                            activity.materialLayout.getHeight() - dy);
                    activity.materialLayout.setLayoutParams(lp);
                    // Only an applied move resets the reference point; after a refused move, the
                    // next dy is measured from the last applied position.
                    activity.touchStartY = currentY;
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, so the move events that follow keep arriving here.
        return true;
    }
}
