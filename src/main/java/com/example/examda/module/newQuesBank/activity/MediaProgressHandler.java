/*
 * Drives audio playback progress through three message codes. Code 1 copies the player position to
 * the seek bar and repeats every second. Code 2 seeks to the position in msg.obj and schedules
 * both a progress tick and code 3. Code 3 resumes playback through the host.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 播放进度Handler
 */
class MediaProgressHandler extends Handler {

    final NQ04_NewExActivity activity;

    MediaProgressHandler(NQ04_NewExActivity host) {
        this.activity = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 and 2 do nothing once the player is null, which ends the one-second tick loop.
        if (msg.what == 1 && activity.mediaPlayer != null) {
            activity.playPosition = activity.mediaPlayer.getCurrentPosition();
            activity.brightnessSeekBar.setProgress(activity.playPosition);
            activity.audioHandler.sendEmptyMessageDelayed(1, 1000);
        }
        else if (msg.what == 2 && activity.mediaPlayer != null) {
            int seekTo = (Integer) msg.obj;
            activity.mediaPlayer.seekTo(seekTo);
            activity.audioHandler.sendEmptyMessageDelayed(1, 1000);
            activity.audioHandler.sendEmptyMessageDelayed(3, 1000);
        }
        else if (msg.what == 3) {
            activity.resumeAudio();
        }
    }
}
