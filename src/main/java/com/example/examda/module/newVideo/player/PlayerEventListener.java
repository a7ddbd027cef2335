/*
 * Reacts to libVLC media player events on behalf of the controller. Each handled event type
 * updates the wake lock, the overlays and the shared fields stopped, paused, progressShown and
 * pausedPosition, which the controller and other listeners also read. Types 259 and 260 acquire
 * the wake lock if it is not held. Types 261, 262, 265 and 266 release it if it is held.
 */
package com.example.examda.module.newVideo.player;

import com.example.examda.R;
import com.bravoza.library.methods.util.InputValidator;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.VLCEvent;
import org.videolan.libvlc.util.Strings;

class PlayerEventListener implements MediaPlayer.EventListener {
    final VideoController owner;

    PlayerEventListener(VideoController owner) {
        this.owner = owner;
    }

    public void onEvent(VLCEvent event) {
        handleEvent((MediaPlayer.Event) event);
    }

    public void handleEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case 259:
                if (!this.owner.wakeLock.isHeld()) {
                    this.owner.wakeLock.acquire();
                }
                // Buffering at or above 100 percent hides the overlay. Below that, the percentage
                // is shown truncated, e.g. 42.7 becomes 42.
                if (event.getBuffering() >= 100.0f) {
                    this.owner.hideSeekOverlay();
                    return;
                } else {
                    this.owner.showPercentOverlay((int) event.getBuffering());
                    return;
                }
            case 260:
                this.owner.hideSeekOverlay();
                if (!this.owner.wakeLock.isHeld()) {
                    this.owner.wakeLock.acquire();
                }
                // The first such event only sets stopped. From the second one on, progressShown
                // becomes true, until stopped is cleared again.
                if (this.owner.stopped) {
                    this.owner.progressShown = true;
                    return;
                } else {
                    this.owner.stopped = true;
                    return;
                }
            case 261:
                if (this.owner.wakeLock.isHeld()) {
                    this.owner.wakeLock.release();
                }
                // progressShown is cleared only when the controller is not marked paused.
                if (!this.owner.paused) {
                    this.owner.progressShown = false;
                    return;
                }
                return;
            case 262:
                if (this.owner.wakeLock.isHeld()) {
                    this.owner.wakeLock.release();
                }
                this.owner.hideSeekOverlay();
                // With no player, a duration of 1000 ms or less, or a stop more than 2000 ms
                // before the end, the stop is treated as a failure. E.g. for duration 60000, time
                // 50000 fails because 52000 < 60000, while time 58500 counts as a normal end.
                if (this.owner.mediaPlayer == null || this.owner.getDuration() <= 1000 || this.owner.getTimeMillis() + 2000 < this.owner.getDuration()) {
                    // Error text is chosen by source. A missing local file gets second argument 2,
                    // an existing local file gets 1, and a network source gets 0, with separate
                    // text when no network is available.
                    if (!this.owner.isLocalSource() || this.owner.isExistingFile(this.owner.getVideoPath())) {
                        if (!new InputValidator().isNetworkAvailable(this.owner.activity) && !this.owner.isLocalSource()) {
                            this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_url), 0);
                            return;
                        } else if (this.owner.isLocalSource()) {
                            this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_video), 1);
                            return;
                        } else {
                            this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_network_video), 0);
                            return;
                        }
                    }
                    this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_dvd), 2);
                    return;
                } else if (this.owner.isNetworkConnected() && this.owner.isSourceReady()) {
                    this.owner.playNext();
                    return;
                } else {
                    this.owner.pausePlay();
                    this.owner.pausedPosition = -1;
                    this.owner.resumePlay();
                    this.owner.stopped = false;
                    this.owner.progressShown = false;
                    return;
                }
            case 265:
                if (this.owner.wakeLock.isHeld()) {
                    this.owner.wakeLock.release();
                    return;
                }
                return;
            case 266:
                if (this.owner.wakeLock.isHeld()) {
                    this.owner.wakeLock.release();
                }
                // The error choice matches the failed-stop branch above, except for the network
                // message variant.
                if (!this.owner.isLocalSource() || this.owner.isExistingFile(this.owner.getVideoPath())) {
                    if (!new InputValidator().isNetworkAvailable(this.owner.activity) && !this.owner.isLocalSource()) {
                        this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_url), 0);
                        return;
                    } else if (this.owner.isLocalSource()) {
                        this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_video), 1);
                        return;
                    } else {
                        this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_network_video_exception), 0);
                        return;
                    }
                }
                this.owner.showOverlayText(this.owner.activity.getString(R.string.error_loading_dvd), 2);
                return;
            case 267:
                // Within 10000 ms of the end, a tip announces either the next item or the last
                // one, depending on network and source readiness. It repeats on every such event
                // in that window.
                if (this.owner.getDuration() - this.owner.getTimeMillis() < 10000) {
                    if (this.owner.isNetworkConnected() && this.owner.isSourceReady()) {
                        this.owner.showTip(this.owner.activity.getString(R.string.next_episode), 2000);
                    } else {
                        this.owner.showTip(this.owner.activity.getString(R.string.last_episode), 2000);
                    }
                }
                this.owner.currentTimeView.setText(new Strings().millisToString(this.owner.getTimeMillis()));
                this.owner.totalTimeView.setText(new Strings().millisToString(this.owner.getDuration()));
                // Bar max and progress are both milliseconds cast to int.
                this.owner.progressBar.setMax((int) this.owner.getDuration());
                this.owner.progressBar.setProgress((int) this.owner.getTimeMillis());
                return;
            case 268:
                // A saved position is restored only if it lies above 2000 ms and below 2000 ms
                // before the end. E.g. for a 60000 ms video, 30000 is restored, while 1500 or
                // 59000 are not. Resetting it to 0 afterwards makes the restore happen once.
                if (this.owner.pausedPosition <= 2000 || this.owner.pausedPosition >= this.owner.getDuration() - 2000) {
                    // Outside that range, setPlayState(0) runs unless progress is shown and the
                    // player is not paused.
                    if (!this.owner.progressShown || this.owner.paused) {
                        this.owner.setPlayState(0);
                        return;
                    }
                    return;
                }
                this.owner.mediaPlayer.setTime(this.owner.pausedPosition);
                this.owner.showTip(this.owner.activity.getString(R.string.video_return_to_pos, new Object[]{new Strings().millisToString(this.owner.pausedPosition)}), 5000);
                this.owner.pausedPosition = 0;
                return;
            default:
                return;
        }
    }
}
