/*
 * Volume gesture adapter that passes each volume value to the controller's seek with mode 0 and
 * accepts gestures exactly when the brightness gesture does.
 */
package com.example.examda.module.newVideo.player;

import android.app.Activity;

import org.videolan.libvlc.event.OnVolSave;

class VolumeGesture extends OnVolSave {
    final VideoController owner;

    VolumeGesture(VideoController owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    public void setAudioVolume(int stremType, int volume) {
        this.owner.seek(0, (long) volume);
    }

    public boolean isPerformed() {
        return this.owner.brightnessHandler.isPerformed();
    }
}
