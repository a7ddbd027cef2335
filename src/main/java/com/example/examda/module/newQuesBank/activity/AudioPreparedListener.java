/*
 * Runs when the shared media player is prepared. It marks the audio ready, starts playback from
 * the beginning and sizes the seek bar to the track length in milliseconds. It shows the length as
 * a clock string and sends message 1 to the screen's audio handler.
 */
package com.example.examda.module.newQuesBank.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/** Audio player prepared listener — starts playback and update progress */
final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    final NQ09_NewExamActivity activity;

    AudioPreparedListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.playPauseButton.setClickable(true);
        activity.isAudioReady = true;
        activity.mediaPlayer.start();
        activity.mediaPlayer.seekTo(0);
        activity.audioDuration = activity.mediaPlayer.getDuration();
        if (activity.brightnessSeekBar != null) {
            activity.brightnessSeekBar.setMax(activity.audioDuration);
        }
        // From here audioDuration holds whole seconds, while the seek bar keeps the millisecond
        // maximum set above.
        activity.audioDuration /= 1000;
        int totalSec = activity.audioDuration;
        // Example: 3725 s gives 62 minutes, then hours 1, seconds 5 and minutes 2, shown as
        // 01:02:05; under an hour the hours field is dropped, as in 02:05.
        int minutes = totalSec / 60;
        int hours = minutes / 60;
        int seconds = totalSec % 60;
        minutes = minutes % 60;
        TextView duration = (TextView) activity.findViewById(R.id.duration);
        if (duration != null) {
            String durationText = hours == 0
                    ? String.format("%02d:%02d", minutes, seconds)
                    : String.format("%02d:%02d:%02d", hours, minutes, seconds);
            duration.setText(durationText);
            duration.setVisibility(View.VISIBLE);
        }
        activity.audioHandler.sendEmptyMessage(1);
    }
}
