/*
 * Passes each new slider value straight to the reader activity as screen brightness.
 */
package com.example.examda.module.eBook.newActivity;

import android.widget.SeekBar;

/**
 * Applies the brightness slider (0 to 255) to the reader window while it moves.
 */
class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final NEB03_EbookReadActivity activity;

    BrightnessSeekBarListener(NEB03_EbookReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every change, including ones made in code, because fromUser is not checked.
        this.activity.setScreenBrightness(progress);
    }

    /**
     * Touch start and stop need no action.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
