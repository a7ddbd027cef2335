/*
 * Runs once the shared player is prepared. It re-enables the play button, marks the audio ready,
 * starts playback from position 0 and sizes the seek bar in milliseconds. It then shows the total
 * length in txt_progress_time and sends audioHandler message 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final NQ04_NewExActivity activity;

    PlaybackPreparedListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.playPauseButton.setClickable(true);
        this.activity.isAudioReady = true;
        this.activity.mediaPlayer.start();
        this.activity.mediaPlayer.seekTo(0);
        this.activity.audioDuration = this.activity.mediaPlayer.getDuration();
        if (this.activity.brightnessSeekBar != null) {
            // The seek bar max is set before the division below, so it stays in milliseconds while
            // audioDuration becomes seconds.
            this.activity.brightnessSeekBar.setMax(this.activity.audioDuration);
        }
        // Duration is kept in seconds from here on
        this.activity.audioDuration /= 1000;
        // Example: 3725000 ms gives 3725 s, minutes 62, hours 1, seconds 5 and minutes2 2, shown
        // as "01:02:05"; 95 s has hours 0 and shows "01:35".
        int minutes = this.activity.audioDuration / 60;
        int hours = minutes / 60;
        int seconds = this.activity.audioDuration % 60;
        int minutes2 = minutes % 60;
        TextView txtTime = this.activity.findViewById(R.id.txt_progress_time);
        if (txtTime != null) {
            if (hours == 0) {
                txtTime.setText(String.format("%02d:%02d", minutes2, seconds));
            } else {
                txtTime.setText(String.format("%02d:%02d:%02d", hours, minutes2, seconds));
            }
            txtTime.setVisibility(View.VISIBLE);
        }
        this.activity.audioHandler.sendEmptyMessage(1);
    }
}
