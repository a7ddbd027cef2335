/*
 * Background task that rebuilds playback from scratch. It tears down any existing player the same
 * way as the releaser, restarts the VLC instance, and creates a new player wired to the
 * controller's event listener and output callback. It then loads the controller's current video,
 * either plays or pauses it, and posts a message so the main thread refreshes its info.
 */
package com.example.examda.module.newVideo.player;

import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.init.VLCInstance;

class PlayerRestarter implements Runnable {
    final VideoController owner;

    PlayerRestarter(VideoController owner) {
        this.owner = owner;
    }

    public void run() {
        Looper.prepare();
        // paused is cleared here, so the pause branch below runs only if it is set again before
        // that check.
        this.owner.paused = false;
        if (this.owner.mediaPlayer != null) {
            IVLCVout voutsView = this.owner.mediaPlayer.getVLCVout();
            voutsView.removeCallback(this.owner.voutCallback);
            voutsView.detachViews();
            Media currentMedia = this.owner.mediaPlayer.getMedia();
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
        VLCInstance.restart(this.owner.activity);
        this.owner.mediaPlayer = new MediaPlayer(VLCInstance.get(this.owner.activity));
        String aout = VLCInstance.getAout();
        // The HDMI output device is requested only when the audiotrack output was accepted.
        if (this.owner.mediaPlayer.setAudioOutput(aout) && aout.equals("android_audiotrack")) {
            this.owner.mediaPlayer.setAudioOutputDevice("hdmi");
        }
        this.owner.mediaPlayer.setEventListener(this.owner.eventListener);
        this.owner.createListeners();
        IVLCVout voutsView2 = this.owner.mediaPlayer.getVLCVout();
        voutsView2.addCallback(this.owner.voutCallback);
        voutsView2.setVideoView(this.owner.surfaceView);
        voutsView2.attachViews();
        voutsView2.areViewsAttached();
        // Local sources are wrapped as a file URI; any other path is parsed as a URI as it stands.
        Media media = new Media(VLCInstance.get(this.owner.activity), this.owner.isLocalSource() ? Uri.fromFile(new File(this.owner.getVideoPath())) : Uri.parse(this.owner.getVideoPath()));
        this.owner.mediaPlayer.setMedia(media);
        media.release();
        if (this.owner.paused) {
            if (this.owner.mediaPlayer != null) {
                this.owner.pausedPosition = this.owner.getTimeMillis();
                // This thread may not touch views: the play buttons are set on the main thread.
                this.owner.activity.runOnUiThread(new PlayStateSetter(this.owner, (int) this.owner.getPositionSeconds()));
                this.owner.mediaPlayer.pause();
            }
        } else {
            this.owner.mediaPlayer.play();
        }
        // This message makes the handler call refreshInfo on the main thread.
        this.owner.handler.sendEmptyMessage(11206690);
        // The loop keeps this thread serving the Looper prepared above until it is quit.
        Looper.loop();
    }
}
