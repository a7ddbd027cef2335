/*
 * Keeps an audio seek bar in step with the exam activity's media player, using three message
 * codes. Code 1 copies the player position into playPosition and the bar, then posts code 1 to the
 * activity's audioHandler one second later. Code 2 seeks to the Integer in msg.obj and queues
 * codes 1 and 3. Code 3 calls resumeAudio.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler，用于同步音频播放进度。
 */
class PlaybackHandler extends Handler {
    final NQ09_NewExamActivity activity;

    PlaybackHandler(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 and 2 do nothing once the player is null, which stops the one-second sampling
        // loop.
        if (msg.what == 1 && activity.mediaPlayer != null) {
            activity.playPosition = activity.mediaPlayer.getCurrentPosition();
            activity.brightnessSeekBar.setProgress(activity.playPosition);
            activity.audioHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (msg.what == 2 && activity.mediaPlayer != null) {
            // msg.obj must hold an Integer; any other type throws ClassCastException here.
            int position = (Integer) msg.obj;
            activity.mediaPlayer.seekTo(position);
            activity.audioHandler.sendEmptyMessageDelayed(1, 1000);
            activity.audioHandler.sendEmptyMessageDelayed(3, 1000);
        } else if (msg.what == 3) {
            activity.resumeAudio();
        }
    }
}
