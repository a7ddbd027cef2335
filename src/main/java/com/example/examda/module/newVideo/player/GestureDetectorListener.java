/*
 * Translates touch gestures from the base detector into controller actions. A double tap posts the
 * same delayed play/pause toggle message as the buttons. A single tap shows or hides the controls.
 * Drags are routed by gesture channel to the seek, brightness or volume handlers.
 */
package com.example.examda.module.newVideo.player;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import org.videolan.libvlc.event.OnDetector;

class GestureDetectorListener extends OnDetector {
    final VideoController owner;

    GestureDetectorListener(VideoController owner) {
        this.owner = owner;
    }

    public void onDoubleClick() {
        this.owner.handler.removeMessages(11206677);
        this.owner.handler.sendEmptyMessageDelayed(11206677, 300);
    }

    /**
     * A visible hint is treated as a click on the hint itself. Otherwise bottom bar visibility
     * decides, except in landscape with controls hidden, where the floating icon's visibility
     * decides instead.
     */
    public void onClick() {
        if (this.owner.hintView.getVisibility() == View.VISIBLE) {
            this.owner.clickListener.onClick(this.owner.hintView);
        } else if (this.owner.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE || !this.owner.portraitControlsHidden) {
            if (this.owner.bottomBar.getVisibility() == View.VISIBLE) {
                this.owner.hideControls();
            } else {
                this.owner.showControls();
            }
        } else if (this.owner.floatingIconView.getVisibility() == View.VISIBLE) {
            this.owner.hideControls();
        } else {
            this.owner.showControls();
        }
    }

    public void slippageDown(MotionEvent e) {
        // Every drag start notifies only the volume handler, whatever channel the drag later moves
        // on.
        this.owner.volumeHandler.onDown();
    }

    public void slippageUp(int gestureCh, MotionEvent e, float xDiff, float yDiff) {
        switch (gestureCh) {
            // Only the seek channel reacts to the finger lifting; brightness and volume drags end
            // with no call.
            case 43777:
                this.owner.seekHandler.onUp(xDiff, yDiff);
                return;
            default:
                return;
        }
    }

    public void slippageMove(int gestureCh, MotionEvent e, float xDistance, float yDistance) {
        switch (gestureCh) {
            case 43777:
                this.owner.seekHandler.onMove(xDistance, yDistance);
                return;
            case 43778:
                this.owner.brightnessHandler.onMove(yDistance);
                return;
            case 43779:
                this.owner.volumeHandler.onMove(yDistance);
                return;
            default:
                return;
        }
    }
}
