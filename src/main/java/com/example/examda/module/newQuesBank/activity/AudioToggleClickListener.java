/*
 * Drives the play/pause button. When audio is not ready or there is no player, it disables the
 * button and calls loadImage with audioUrl; otherwise it pauses or resumes according to the
 * player's current state.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class AudioToggleClickListener implements View.OnClickListener {
    final NQ09_NewExamActivity activity;

    AudioToggleClickListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (!this.activity.isAudioReady || this.activity.mediaPlayer == null) {
            this.activity.playPauseButton.setClickable(false);
            this.activity.loadImage(this.activity.audioUrl);
        } else if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.pauseAudio();
        } else {
            this.activity.resumeAudio();
        }
    }
}
