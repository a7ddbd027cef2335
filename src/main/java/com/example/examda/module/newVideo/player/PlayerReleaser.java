/*
 * Background task that tears down the controller's media player. It unregisters the output
 * callback and detaches views, then stops and releases media and player before clearing the shared
 * reference. The thread prepares a Looper and quits it before looping, so the final loop returns
 * at once.
 */
package com.example.examda.module.newVideo.player;

import android.os.Looper;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;

class PlayerReleaser implements Runnable {
    final VideoController owner;

    PlayerReleaser(VideoController owner) {
        this.owner = owner;
    }

    public void run() {
        Looper.prepare();
        if (this.owner.mediaPlayer != null) {
            IVLCVout vlcVout = this.owner.mediaPlayer.getVLCVout();
            vlcVout.removeCallback(this.owner.voutCallback);
            vlcVout.detachViews();
            Media currentMedia = this.owner.mediaPlayer.getMedia();
            // The player and media are stopped and released only when media is attached.
            if (currentMedia != null) {
                currentMedia.setEventListener(null);
                this.owner.mediaPlayer.setEventListener(null);
                this.owner.mediaPlayer.stop();
                this.owner.mediaPlayer.setMedia(null);
                currentMedia.release();
                this.owner.mediaPlayer.release();
                this.owner.mediaPlayer = null;
            }
        }
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
