/*
 * Rewinds the media player to position 0 when playback ends, so the next start plays the sound
 * from its beginning.
 */
package com.example.examda.activity;

import android.media.MediaPlayer;

/**
 * 扫描音效播放完成监听器 — 播放结束后回到开头
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final E05_CaptureActivity activity;

    PlaybackCompletionListener(E05_CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
