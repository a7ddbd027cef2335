/*
 * Player error handler that clears isAudioReady and removes pending audioHandler messages with
 * what 1. It returns false in both branches, which under the MediaPlayer contract means the
 * completion listener is called too.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final NQ04_NewExActivity activity;

    PlaybackErrorListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.activity.isAudioReady = false;
        if (this.activity.audioHandler.hasMessages(1)) {
            this.activity.audioHandler.removeMessages(1);
            return false;
        }
        return false;
    }
}
