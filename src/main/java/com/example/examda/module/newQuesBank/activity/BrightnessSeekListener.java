package com.example.examda.module.newQuesBank.activity;

import android.widget.SeekBar;

/**
 * Brightness bar of the exam settings popup: the screen follows the bar while it moves.
 */
class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final NQ09_NewExamActivity activity;

    BrightnessSeekListener(NQ09_NewExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user change the screen, so the popup's setProgress call with the saved
        // brightness leaves the current brightness as it is.
        if (fromUser) {
            activity.setBrightness(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
