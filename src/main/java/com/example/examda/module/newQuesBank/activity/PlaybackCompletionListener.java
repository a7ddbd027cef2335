/*
 * Treats playback as finished only when playingAudioUrl is set and the player reports a positive
 * duration equal to its current position. It then clears isAudioReady, so the next play tap loads
 * the audio again, drops pending audioHandler messages with what 1, and shows a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final NQ04_NewExActivity activity;

    PlaybackCompletionListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.activity.playingAudioUrl != null && !this.activity.playingAudioUrl.equals("") && mediaPlayer.getDuration() > 0 && mediaPlayer.getDuration() == mediaPlayer.getCurrentPosition()) {
            this.activity.isAudioReady = false;
            if (this.activity.audioHandler.hasMessages(1)) {
                this.activity.audioHandler.removeMessages(1);
            }
            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.msg_playback_finished));
        }
    }
}
