package com.example.examda.module.information.activity;

import android.widget.SeekBar;

/**
 * Applies the brightness bar of the news detail menu to this window only (progress 0..255).
 */
class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
    final IF02_NewsDetailActivity activity;

    BrightnessListener(IF02_NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags reach the window. Progress set from code leaves the brightness as it is.
        if (fromUser) {
            activity.setScreenBrightness(activity, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
