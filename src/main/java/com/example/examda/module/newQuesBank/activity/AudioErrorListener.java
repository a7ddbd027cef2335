/*
 * Resets the audio state of NQ09_NewExamActivity when MediaPlayer reports an error: isAudioReady
 * becomes false and queued what=1 messages on audioHandler are removed.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    final NQ09_NewExamActivity activity;

    AudioErrorListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.activity.isAudioReady = false;
        if (this.activity.audioHandler.hasMessages(1)) {
            this.activity.audioHandler.removeMessages(1);
        }
        // Returning false makes MediaPlayer also call its completion listener, as the Android
        // contract defines.
        return false;
    }
}
