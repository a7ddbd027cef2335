/*
 * Seek bar listener that acts only when the user releases the bar. It pauses playback, then posts
 * message 2 to audioHandler with the progress of activity.brightnessSeekBar as an Integer. Start
 * and progress events do nothing.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final NQ04_NewExActivity activity;

    ProgressSeekListener(NQ04_NewExActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.pauseAudio();
        Message msg = Message.obtain(this.activity.audioHandler);
        msg.what = 2;
        msg.obj = this.activity.brightnessSeekBar.getProgress();
        msg.sendToTarget();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
