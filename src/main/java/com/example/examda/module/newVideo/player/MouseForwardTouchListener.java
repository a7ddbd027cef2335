/*
 * Root-view touch listener: each event goes first to the surface-size handler, then to the owner's
 * gesture detector, whose answer decides whether it is consumed.
 */
package com.example.examda.module.newVideo.player;

import android.view.MotionEvent;
import android.view.View;

class MouseForwardTouchListener implements View.OnTouchListener {
    final VideoController owner;

    MouseForwardTouchListener(VideoController controller) {
        owner = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.surfaceSizeHandler.sendMouseEvent(event);

        return owner.detector.onTouch(view, event);
    }
}
