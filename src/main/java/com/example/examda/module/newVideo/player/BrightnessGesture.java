/*
 * Brightness gesture adapter: each value the base gesture class produces is passed to the
 * controller's seek with mode 1, truncated to long.
 */
package com.example.examda.module.newVideo.player;

import android.app.Activity;
import android.view.View;

import org.videolan.libvlc.event.OnBrightness;

class BrightnessGesture extends OnBrightness {
    final VideoController owner;

    BrightnessGesture(VideoController owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    public void setBrightness(float brightness) {
        this.owner.seek(1, (long) brightness);
    }

    public boolean isPerformed() {
        // The gesture is accepted only while portraitControlsHidden is false and the loading view
        // is not VISIBLE.
        return !this.owner.portraitControlsHidden && this.owner.loadingView.getVisibility() != View.VISIBLE;
    }
}
