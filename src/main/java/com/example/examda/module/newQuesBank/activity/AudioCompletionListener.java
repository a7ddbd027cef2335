/*
 * Handles the end of audio playback in NQ09_NewExamActivity. When a nonempty track truly reaches
 * its end, it marks audio as not ready, drops any pending what=1 messages on audioHandler and
 * shows a toast.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;

import com.example.examda.R;
import com.example.examda.view.ToastUtil;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final NQ09_NewExamActivity activity;

    AudioCompletionListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        // Requiring the position to equal a positive duration ignores completion reports that
        // arrive before the end.
        if (this.activity.playingAudioUrl != null && !this.activity.playingAudioUrl.equals("") && mp.getDuration() > 0 && mp.getDuration() == mp.getCurrentPosition()) {
            this.activity.isAudioReady = false;
            if (this.activity.audioHandler.hasMessages(1)) {
                this.activity.audioHandler.removeMessages(1);
            }
            ToastUtil.showToast(this.activity.hostActivity, this.activity.getString(R.string.audio_completion_listener_toast));
        }
    }
}
