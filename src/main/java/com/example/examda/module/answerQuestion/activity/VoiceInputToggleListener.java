package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Switches the input bar between typing and voice. isPlaying true means the text input is shown.
 */
class VoiceInputToggleListener implements View.OnClickListener {
    final AQ05_Ask_Details activity;

    VoiceInputToggleListener(AQ05_Ask_Details activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isPlaying) {
            activity.isPlaying = false;
            activity.findViewById(0x7f0b0091).setVisibility(View.GONE);
            activity.voiceButton.setImageResource(0x7f0201da);
            activity.inputEdit.setVisibility(View.GONE);
            activity.findViewById(0x7f0b0093).setVisibility(View.GONE);
            activity.findViewById(0x7f0b0097).setVisibility(View.VISIBLE);
            // Message 2 is sent after 100 ms in both branches.
            activity.resultHandler.sendMessageDelayed(activity.resultHandler
                    .obtainMessage(2), 100L);
        } else {
            activity.isPlaying = true;
            activity.findViewById(0x7f0b0091).setVisibility(View.VISIBLE);
            activity.voiceButton.setImageResource(0x7f0201e3);
            activity.findViewById(0x7f0b0093).setVisibility(View.VISIBLE);
            activity.inputEdit.setVisibility(View.VISIBLE);
            activity.findViewById(0x7f0b0097).setVisibility(View.GONE);
            activity.resultHandler.sendMessageDelayed(activity.resultHandler
                    .obtainMessage(2), 100L);
        }
    }
}
