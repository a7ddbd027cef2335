package com.example.examda.module.answerQuestion.activity;

import android.view.View;

/**
 * Toggles playback of the answer's audio in the details header.
 */
class HeaderAudioClickListener implements View.OnClickListener {
    final AskDetailsTaskCallback parent;

    HeaderAudioClickListener(AskDetailsTaskCallback parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        // Any playing audio is stopped first, whichever item started it.
        if (parent.activity.mediaPlayer0 != null && parent.activity.mediaPlayer0.isPlaying()) {
            parent.activity.stopPlayback();
            parent.activity.playIcon.setImageResource(0x7f040004);
            parent.activity.playContainer.setBackgroundDrawable(parent.activity.hostActivity.getResources().getDrawable(0x7f0200f8));
        } else {
            parent.activity.playContainer.setBackgroundDrawable(parent.activity.hostActivity.getResources().getDrawable(0x7f0200f9));
            // Assumes answerData has audio; the listener is only set up when it does.
            parent.activity.playAudio(parent.activity.answerData.getAudio().getUrl(), parent.activity.playIcon);
        }
    }
}
