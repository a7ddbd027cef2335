/*
 * When the user releases a seek bar, pauses audio and posts a what=2 message to audioHandler
 * carrying the brightnessSeekBar progress as an Integer. The start and drag callbacks are empty.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;
import android.widget.SeekBar;

class ProgressSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final NQ09_NewExamActivity activity;

    ProgressSeekListener2(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.pauseAudio();
        // Message.obtain with the handler sets it as the target, so sendToTarget delivers the
        // message to audioHandler.
        Message message = Message.obtain(this.activity.audioHandler);
        message.what = 2;
        message.obj = Integer.valueOf(this.activity.brightnessSeekBar.getProgress());
        message.sendToTarget();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
