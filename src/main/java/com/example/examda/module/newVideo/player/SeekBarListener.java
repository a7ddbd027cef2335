/*
 * Turns seek bar drags into seeks on the controller, treating progress as milliseconds. Mode 3 is
 * used when the target is at or after the current time, and mode 2 when it is before.
 */
package com.example.examda.module.newVideo.player;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoController owner;

    SeekBarListener(VideoController owner) {
        this.owner = owner;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // On release, the seek is sent again and the seek handler's time is synced. E.g. progress
        // 30000 at time 20000 gives mode 3.
        if (this.owner.mediaPlayer != null && this.owner.getDuration() > 0) {
            this.owner.seek(seekBar.getProgress() - this.owner.getTimeMillis() >= 0 ? 3 : 2, (long) seekBar.getProgress());
            this.owner.seekHandler.setTime((long) seekBar.getProgress());
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int state;
        // Only user changes seek, so progress set from time updates does not trigger a seek.
        if (this.owner.mediaPlayer != null && this.owner.getDuration() > 0 && fromUser) {
            if (progress - this.owner.getTimeMillis() >= 0) {
                state = 3;
            } else {
                state = 2;
            }
            this.owner.seek(state, (long) progress);
        }
    }
}
