package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * A single button starts, pauses or resumes audio, depending on whether the player is ready and
 * playing.
 */
class PlayToggleListener implements View.OnClickListener {
    final NQ04_NewExActivity activity;

    PlayToggleListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.isAudioReady || this.activity.mediaPlayer == null) {
            // The button stays unclickable until PlaybackPreparedListener, or a failed load in
            // AudioLoadTask, enables it again, so taps cannot stack while the audio loads.
            this.activity.playPauseButton.setClickable(false);
            this.activity.loadImage(this.activity.audioUrl);
        } else if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.pauseAudio();
        } else {
            this.activity.resumeAudio();
        }
    }
}
